/*
 * Groups a volatile dispatcher reference with a copy-on-write set of listeners, which can be
 * iterated while other threads add or remove entries.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder2 {
    public volatile androidx.activity.a dispatcher;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
