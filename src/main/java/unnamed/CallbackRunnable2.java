/*
 * Runnable adapter that calls target.call() on run for any kind value and discards the result.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
    public final Callable2 target;
    /**
     * Selects the switch branch taken in run.
     */
    public final byte kind;

    public CallbackRunnable2(Callable2 target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Callable2 target = this.target;
        switch (kind) {
            case 0:
                target.call();
                return;
            case 1:
                target.call();
                return;
            default:
                target.call();
                return;
        }
    }
}
