package unnamed;

/** Sipariş işleminin cevabı gelince siparişi yeniden yükleyen yükleyiciyi çalıştırır. */
public final class LoaderCallback implements Transformer {
    public final byte kind;
    public final Callable2 loader;

    public LoaderCallback(Callable2 loader, byte kind) {
        this.kind = kind;
        this.loader = loader;
    }

    /**
     * The result is not read; any answer triggers the reload.
     */
    @Override
    public final Object apply2(Object result) {
        loader.call();
        return ServiceFactory.TYPE_TWO;
    }
}
