package unnamed;

import java.util.List;


import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class DataPath extends DatabaseReference {
    public DataPath(List path, JSONObject query) {
        super(path, query);
    }

    /**
     * Rewrapped so chained child calls keep this type; the child has no query.
     */
    @Override
    public DataPath child(String childPath) {
        return new DataPath(super.child(childPath).segments, null);
    }
}
