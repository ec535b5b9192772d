package unnamed;

import java.util.List;


import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class DataRef extends DatabaseReference {
    public DataRef(List path, JSONObject query) {
        super(path, query);
    }

    /**
     * Rewrapped so chained child calls keep this type; the child has no query.
     */
    @Override
    public DataRef child(String childPath) {
        return new DataRef(super.child(childPath).segments, null);
    }
}
