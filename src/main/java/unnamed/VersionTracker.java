/*
 * Keeps the lifecycle state recorded for one observer. During a downstream dispatch, minVersion
 * holds the lower of the current and target states, and it is set to the target once dispatch
 * returns. minVersion must be set before update, or getClass throws.
 */
package unnamed;

public final class VersionTracker {
    public LifecycleDispatcher downstream;
    public LifecycleState minVersion;

    public final void update(LifecycleHost lifecycleHost, LifecycleEvent lifecycleEvent) {
        LifecycleState targetState = lifecycleEvent.getTargetState();
        LifecycleState lifecycleState = this.minVersion;
        lifecycleState.getClass();
        // While dispatching, hold the lower of the target and the current state
        this.minVersion = targetState.compareTo(lifecycleState) < 0 ? targetState : lifecycleState;
        this.downstream.dispatch(lifecycleHost, lifecycleEvent);
        // Set only after dispatch returns, so if dispatch throws, minVersion keeps the lower
        // value.
        this.minVersion = targetState;
    }
}
