package unnamed;

/** One staff member in the shift plan: id, the name shown, and the role ("ana", or "yan" for a courier management firm). */
public final class ShiftEntry {
    public final String id;
    public final String displayName;
    /**
     * role holds the text as received. It is not checked against "ana" or "yan" here.
     */
    public final String role;

    public ShiftEntry(String id, String displayName, String role) {
        this.id = id;
        this.displayName = displayName;
        this.role = role;
    }
}
