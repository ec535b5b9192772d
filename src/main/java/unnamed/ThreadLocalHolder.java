package unnamed;

/** A per-thread value; kind 1 gives each thread its own java.util.Random. */
public final class ThreadLocalHolder extends ThreadLocal {
    public final byte kind;

    public ThreadLocalHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // Each thread gets its own Random on first get, so no Random is shared between threads.
        return new java.util.Random();
    }
}
