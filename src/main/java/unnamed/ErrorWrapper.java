package unnamed;

/**
 * Hands a task's outcome (result, finished task or exception) to the function it wraps.
 */
public final class ErrorWrapper implements ActionHandler, FailureListener, EventListener {
    public final byte kind;
    public final Object target;

    public ErrorWrapper(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.ActionHandler
    public final void onSuccess(Object result) {
        ((Transformer) this.target).apply2(result);
    }

    @Override // unnamed.EventListener
    public final void onEvent(Object finishedTask) {
        ((Transformer) this.target).apply2(finishedTask);
    }

    @Override // unnamed.FailureListener
    public final void onFailure(Exception exception) {
        ((Transformer) this.target).apply2(exception);
    }
}
