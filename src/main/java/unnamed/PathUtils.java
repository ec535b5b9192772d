package unnamed;

import java.util.List;


import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class PathUtils extends DatabaseReference {
    public PathUtils(List path, JSONObject query) {
        super(path, query);
    }

    @Override
    public PathUtils child(String childPath) {
        // The child stays a PathUtils, and the parent's query is not carried over.
        return new PathUtils(super.child(childPath).segments, null);
    }

    /**
     * childPath(ref, "a", "b", "c") is the same as ref.child("a").child("b").child("c").
     */
    public static DbNode childPath(DbNode ref, String a, String b, String c) {
        return ref.child(a).child(b).child(c);
    }

    public static java.util.ArrayList segments(String path) {
        return FirmRegistry.splitNonEmpty(path);
    }
}
