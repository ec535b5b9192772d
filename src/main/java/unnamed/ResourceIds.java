/*
 * Single-entry attribute id array exposed under the name SwipeRefreshLayout.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int[] SwipeRefreshLayout = {2130968964};
}
