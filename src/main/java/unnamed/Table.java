package unnamed;

/** A table of the floor plan; position (percent of the plan) and size are null when not set, reserved when it has an open bill. */
public final class Table {
    public final long id;
    public final String name;
    public final String area;
    /**
     * x and y are the only fields that can change; null means the table has no position.
     */
    public Double x;
    public Double y;
    public final String shape;
    public final int seats;
    public final String group;
    public final Double width;
    public final Double depth;
    public final boolean reserved;

    public Table(long id, String name, String area, Double x, Double y, String shape, int seats, String group,
                 Double width, Double depth, boolean reserved) {
        this.id = id;
        this.name = name;
        this.area = area;
        this.x = x;
        this.y = y;
        this.shape = shape;
        this.seats = seats;
        this.group = group;
        this.width = width;
        this.depth = depth;
        this.reserved = reserved;
    }
}
