package unnamed;

/** A shape drawn on the floor plan: id, area, type ("tur"), its corners in percent of the plan, and an optional text. */
public final class Drawing {
    public final long id;
    public final String area;
    public final String type;
    /**
     * Percent of the plan, so x1 = 50.0 is halfway across.
     */
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;
    public final String label;

    public Drawing(long id, String area, String type, double x1, double y1, double x2, double y2, String label) {
        this.id = id;
        this.area = area;
        this.type = type;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.label = label;
    }
}
