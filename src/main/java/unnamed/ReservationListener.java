package unnamed;

/** Calls the wrapped no-argument function when a request's result arrives; the result itself is not used. */
public final class ReservationListener implements Transformer {
    public final byte kind;
    public final Object target;

    public ReservationListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object result) {
        // Kind 3 holds a Callback; any other kind holds a Callable2. A target of the other type
        // fails the cast.
        if (this.kind == 3) {
            ((Callback) this.target).call();
        } else {
            ((Callable2) this.target).call();
        }
        return UnitValue.INSTANCE;
    }
}
