package unnamed;

/** Bir sorgu (QuerySpec ve referanslar); bu adla tutulduğunda kullanılan işlemler. */
public abstract class DbQuery {
    /**
     * A single read; listeners are given the result once.
     */
    public abstract void readOnce(ResultListener resultListener);

    public abstract void addSingleListener(ResultListener resultListener);

    public abstract QuerySpec where(Object value, String key);
}
