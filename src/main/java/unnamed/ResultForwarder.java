package unnamed;

/** Success listener that hands the task's result to the function it wraps (kinds 27, 28). */
public final class ResultForwarder implements ActionHandler {
    public final byte kind;
    public final Object target;

    public ResultForwarder(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.ActionHandler
    public final void onSuccess(Object result) {
        ((Transformer) this.target).apply2(result);
    }
}
