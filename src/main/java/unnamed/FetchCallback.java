package unnamed;

/** fetch(): okunan değeri DataNode olarak işe verir. */
public final class FetchCallback implements Transformer {
    public final ResultHolder source;
    public final QuerySpec spec;
    public final byte kind;

    public FetchCallback(ResultHolder source, QuerySpec spec, byte kind) {
        this.source = source;
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object value) {
        // The raw value is wrapped by spec.snapshot before it reaches the holder. The kind is not
        // read, and the result is always null.
        source.setResult(spec.snapshot(value));
        return null;
    }
}
