package unnamed;

import java.util.List;


import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class PathRef extends DatabaseReference {
    public PathRef(List path, JSONObject query) {
        super(path, query);
    }

    /**
     * The child is wrapped again so chained calls stay PathRef. The child does not keep the
     * parent's query.
     */
    @Override
    public PathRef child(String childPath) {
        return new PathRef(super.child(childPath).segments, null);
    }
}
