package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class DatabaseNode extends DatabaseReference {
    public DatabaseNode(List path, JSONObject query) {
        super(path, query);
    }

    /**
     * Rewrapped so chained calls keep this type; the child carries no query.
     */
    @Override
    public DatabaseNode child(String childPath) {
        return new DatabaseNode(super.child(childPath).segments, null);
    }

    /**
     * Same write as updateChildren, under another name.
     */
    public final PendingWrite update(Map values) {
        return updateChildren(values);
    }
}
