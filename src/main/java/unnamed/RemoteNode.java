package unnamed;

import java.util.List;


import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class RemoteNode extends DatabaseReference {
    public RemoteNode(List path, JSONObject query) {
        super(path, query);
    }

    @Override
    public RemoteNode child(String childPath) {
        // The query is passed as null, so a filter on the parent does not carry over to the child.
        return new RemoteNode(super.child(childPath).segments, null);
    }
}
