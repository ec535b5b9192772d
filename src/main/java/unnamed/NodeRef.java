package unnamed;

import java.util.List;


import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class NodeRef extends DatabaseReference {
    public NodeRef(List path, JSONObject query) {
        super(path, query);
    }

    @Override
    public NodeRef child(String childPath) {
        // Rewrapped as NodeRef so chained child calls keep this type. The parent's query is
        // dropped.
        return new NodeRef(super.child(childPath).segments, null);
    }
}
