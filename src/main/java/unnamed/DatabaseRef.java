package unnamed;

import java.util.List;


import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class DatabaseRef extends DatabaseReference {
    public DatabaseRef(List path, JSONObject query) {
        super(path, query);
    }

    /**
     * Rewrapped so chained child calls keep this type; the child has no query.
     */
    @Override
    public DatabaseRef child(String childPath) {
        return new DatabaseRef(super.child(childPath).segments, null);
    }
}
