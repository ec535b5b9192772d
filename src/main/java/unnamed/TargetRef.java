package unnamed;

/** What the till is to open next: a kind ("siparis"), its id and a title. */
public final class TargetRef {
    public final String kind;
    public final long id;
    public final String title;

    public TargetRef(String kind, long id, String title) {
        // kind decides what id refers to, e.g. an order for "siparis".
        this.kind = kind;
        this.id = id;
        this.title = title;
    }
}
