/*
 * Wraps a TaskSource as a Callable whose call returns the source's get result; the kind byte is
 * stored, but all three of its branches do the same thing.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final byte kind;
    public final TaskSource source;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.source.get();
            case 1:
                return this.source.get();
            default:
                return this.source.get();
        }
    }

    public CallableTask(TaskSource constantCallable, byte kind) {
        this.kind = kind;
        this.source = constantCallable;
    }
}
