/*
 * Trace section whose close, end, markStart and markEnd do nothing; the shared INSTANCE passes a
 * fixed tag to ResourceTrace.
 */
package unnamed;

public final class NoOpTraceSection extends ResourceTrace {
    public static final NoOpTraceSection INSTANCE = new NoOpTraceSection("unusedTag");

    public NoOpTraceSection(String str) {
        super(str);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void end() {
    }

    @Override
    public final void markStart(long j) {
    }

    @Override
    public final void markEnd(long j) {
    }
}
