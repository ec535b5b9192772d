package unnamed;

/** Sorgunun okunan değerini DataNode olarak dinleyiciye verir (0: bağlantı, 1: dinleme, 2: tek okuma). */
public final class QueryCallback implements Transformer {
    public final ResultListener listener;
    public final QuerySpec spec;
    public final byte kind;

    public QueryCallback(ResultListener listener, QuerySpec spec, byte kind) {
        this.listener = listener;
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object value) {
        // The raw value becomes a DataNode through the spec before the listener sees it.
        listener.onSuccess(spec.snapshot(value));
        return null;
    }
}
