package unnamed;

/** A fixed object of the table plan (bar, door, plant...): area, kind, optional name, centre and size. */
public final class Zone {
    public final String area;
    public final String name;
    public final String label;
    /**
     * x and y are the centre, not a corner: the left edge is x - width / 2.
     */
    public final double x;
    public final double y;
    public final double width;
    public final double height;

    public Zone(String area, String name, String label, double x, double y, double width, double height) {
        this.area = area;
        this.name = name;
        this.label = label;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
