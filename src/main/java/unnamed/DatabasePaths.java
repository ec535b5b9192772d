package unnamed;

/** Bir referanstan üç adımlık alt yol. */
public abstract class DatabasePaths {
    /**
     * For example: child(ref, "firmalar", kod, "havuz").
     */
    public static DatabaseReference child(DatabaseReference ref, String a, String b, String c) {
        return ref.child(a).child(b).child(c);
    }

    public static DbRef path(DbRef ref, String a, String b, String c) {
        return ref.child(a).child(b).child(c);
    }
}
