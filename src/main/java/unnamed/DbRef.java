package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class DbRef extends DatabaseReference {
    /**
     * Same path and query handling as DatabaseReference.
     */
    public DbRef(List path, JSONObject query) {
        super(path, query);
    }

    @Override
    public DbRef child(String childPath) {
        return new DbRef(super.child(childPath).segments, null);
    }

    /**
     * update and updatePaths are both updateChildren under other names.
     */
    public final PendingWrite update(Map values) {
        return updateChildren(values);
    }

    public final PendingWrite updatePaths(Map values) {
        return updateChildren(values);
    }
}
