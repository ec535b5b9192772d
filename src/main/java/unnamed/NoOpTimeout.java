/*
 * A Timeout that ignores every setting: deadline and timeout return this unchanged and
 * clearDeadline does nothing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends Timeout {
    @Override // unnamed.Timeout
    public final void clearDeadline() {
    }

    @Override // unnamed.Timeout
    public final Timeout deadline(long j, TimeUnit unit) {
        return this;
    }

    @Override // unnamed.Timeout
    public final Timeout timeout(long j) {
        return this;
    }
}
