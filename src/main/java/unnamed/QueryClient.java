package unnamed;

import java.util.List;

import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class QueryClient extends DatabaseReference {
    public QueryClient(List path, JSONObject query) {
        super(path, query);
    }

    @Override
    public QueryClient child(String childPath) {
        // Only the path is kept. The child of a filtered reference has no query.
        return new QueryClient(super.child(childPath).segments, null);
    }
}
