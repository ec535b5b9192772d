package unnamed;

/** Listener that a task calls with its result once it has succeeded. */
public interface ActionHandler {
    /**
     * Receives the task's result; nothing in this interface reports a failure.
     */
    void onSuccess(Object result);
}
