package unnamed;

/** A saved customer (cari) as the customer list gives it. */
public final class Customer {
    public final String phone;
    public final String name;
    public final String address;
    public final String detail;
    public final int orderCount;
    public final long total;
    /**
     * A boxed Long, unlike the other numbers, so it can be null.
     */
    public final Long id;
    /**
     * Plain boolean, so it defaults to false when not set.
     */
    public final boolean linked;

    public Customer(String phone, String name, String address, String detail, int orderCount, long total, Long id, boolean linked) {
        this.phone = phone;
        this.name = name;
        this.address = address;
        this.detail = detail;
        this.orderCount = orderCount;
        this.total = total;
        this.id = id;
        this.linked = linked;
    }
}
