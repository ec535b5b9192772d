package unnamed;

import java.util.List;


import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class DbNode extends DatabaseReference {
    public DbNode(List path, JSONObject query) {
        super(path, query);
    }

    /**
     * Rewrapped so chained calls keep this type; the child has no query.
     */
    @Override
    public DbNode child(String childPath) {
        return new DbNode(super.child(childPath).segments, null);
    }

    /**
     * The new key is rewrapped with no query, like child.
     */
    @Override
    public DbNode push() {
        return new DbNode(super.push().segments, null);
    }
}
