/*
 * Component lifecycle states, declared in ascending order from DESTROYED to RESUMED, so ordinals
 * compare them.
 */
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;
}
