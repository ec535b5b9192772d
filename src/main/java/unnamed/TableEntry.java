package unnamed;

/** A table of the till: id, name, area (may be null) and its open bill total (null when none). */
public final class TableEntry {
    public final long id;
    public final String name;
    public final String area;
    /**
     * A Double, so no open bill (null) stays distinct from a bill of 0.
     */
    public final Double openTotal;

    public TableEntry(long id, String name, String area, Double openTotal) {
        this.id = id;
        this.name = name;
        this.area = area;
        this.openTotal = openTotal;
    }
}
