/*
 * Holds one shared object for code to use as a synchronization lock.
 */
package unnamed;

public abstract class Sentinel2 {
    public static final Object LOCK = new Object();
}
