package unnamed;

/** Listener that a task calls with its exception once it has failed. */
public interface FailureListener {
    /**
     * The argument is the failed task's exception. Implementations here either show its message or
     * only log it.
     */
    void onFailure(Exception exception);
}
