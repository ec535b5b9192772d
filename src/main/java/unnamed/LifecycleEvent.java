/*
 * Lists component lifecycle events and maps each one to the state it leaves the component in;
 * ON_ANY has no such state.
 */
package unnamed;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    public static final LifecycleEventCompanion Companion = new LifecycleEventCompanion();

    public final LifecycleState getTargetState() {
        // The switch matches by ordinal, so it depends on declaration order. For example, ON_STOP
        // (4) maps back down to CREATED and ON_PAUSE (3) to STARTED; reordering the constants
        // would change the mapping.
        switch(this.ordinal()) {
            case 0:
            case 4:
                return LifecycleState.CREATED;
            case 1:
            case 3:
                return LifecycleState.STARTED;
            case 2:
                return LifecycleState.RESUMED;
            case 5:
                return LifecycleState.DESTROYED;
            default:
                throw new IllegalArgumentException(this + " has no target state");
        }
    }
}
