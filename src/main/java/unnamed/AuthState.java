package unnamed;

import java.util.Map;

/**
 * Completion listener of BatchWriter (kind 11): passes the outcome of the finished update task on
 * to the completion source.
 */
public final class AuthState implements EventListener {
    public final byte kind;
    public final Object source;
    public final Object data;
    public final Object target;

    public AuthState(TaskCompletionSource source, Map data, DatabaseReference target, byte kind) {
        this.kind = kind;
        this.source = source;
        this.data = data;
        this.target = target;
    }

    @Override // unnamed.EventListener
    public final void onEvent(Object finished) {
        TaskCompletionSource completion = (TaskCompletionSource) this.source;
        AsyncResult task = (AsyncResult) finished;
        // isSuccessful is checked first because getResult throws for a failed or canceled task. A
        // cancel therefore takes the exception branch.
        if (task.isSuccessful()) {
            completion.trySetResult(task.getResult());
        } else {
            completion.trySetException(task.getException());
        }
    }
}
