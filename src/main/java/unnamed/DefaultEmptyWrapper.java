/*
 * A concrete BaseCallback that adds nothing beyond a public no-argument constructor.
 */
package unnamed;

public final class DefaultEmptyWrapper extends BaseCallback {
    public DefaultEmptyWrapper() {
    }
}
