package unnamed;

/** Sorgu hatasını (ErrorInfo) dinleyiciye verir (0: dinleme, 1: tek okuma). */
public final class QueryErrorHandler implements Transformer {
    public final ResultListener listener;
    public final byte kind;

    public QueryErrorHandler(ResultListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object error) {
        // The error must be an ErrorInfo. Anything else fails the cast.
        listener.onFailure((ErrorInfo) error);
        return null;
    }
}
