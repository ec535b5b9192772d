/*
 * Holds a session, an index and a tracker listener in final fields set once by the constructor.
 */
package unnamed;

public final class SessionEntry {

    public final PageState session;
    public final int index;

    public final Tracker listener;

    public SessionEntry(PageState session, int index, Tracker listener) {
        this.session = session;
        this.index = index;
        this.listener = listener;
    }
}
