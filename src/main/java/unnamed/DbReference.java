package unnamed;

import java.util.List;


import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class DbReference extends DatabaseReference {
    public DbReference(List path, JSONObject query) {
        super(path, query);
    }

    /**
     * Rewrapped so chained child calls keep this type; the child has no query.
     */
    @Override
    public DbReference child(String childPath) {
        return new DbReference(super.child(childPath).segments, null);
    }
}
