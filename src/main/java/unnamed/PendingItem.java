package unnamed;

import java.util.Map;

/** A row a ConditionalPoller waits for: its key, the field values it must have and the field to notify with. */
public final class PendingItem {
    public final String key;
    /**
     * The map is kept by reference, so later changes to it are seen here.
     */
    public final Map conditions;
    public final String notifyField;

    public PendingItem(String key, Map conditions, String notifyField) {
        this.key = key;
        this.conditions = conditions;
        this.notifyField = notifyField;
    }
}
