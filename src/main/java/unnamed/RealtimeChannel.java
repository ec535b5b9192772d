package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A realtime channel (RealtimeChannelClient.channels): its topic, the table and the optional
 * "column=eq.value" filter it joins with, and the listeners its changes go to.
 */
public final class RealtimeChannel {
    public final String topic;
    public final String table;
    public final String column;
    public final String filterValue;
    /**
     * Copy-on-write set: listeners may be added or removed while a change is being delivered to
     * them.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public RealtimeChannel(String topic, String table, String column, String filterValue) {
        this.topic = topic;
        this.table = table;
        this.column = column;
        this.filterValue = filterValue;
    }
}
