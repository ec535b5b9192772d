/*
 * Declares a message type whose j method answers numbered requests from its base class: a new
 * instance, the shared default, a MessageDefaultInstance wrapping that default, or a z42 built
 * from the default and a field table. The static block creates the default once and registers it
 * with p32.e.
 */
package unnamed;

public final class OrderMessage2 extends p32 implements o42 {
    // Field names are resolved reflectively by the message schema.
    private int zbd;
    private static final OrderMessage2 DEFAULT_INSTANCE;
    private int zbe;
    private int zbf;

    public OrderMessage2() {
        // New instances start with zbe at 1 and zbf at 5 rather than the int default of 0.
        this.zbe = 1;
        this.zbf = 5;
    }

    @Override
    public final Object j(int id, p32 argument) {
        switch (id) {
            case 4:
                return new OrderMessage2();

            case 5:
                return new MessageDefaultInstance(OrderMessage2.DEFAULT_INSTANCE);

            case 6:
                return OrderMessage2.DEFAULT_INSTANCE;

            case 1:
                return ((byte) 1);

            case 3:
                return new z42(OrderMessage2.DEFAULT_INSTANCE, "", new Object[] {"", "", EnumValueChecks.TYPE_27, ""});

            default:
                break;
        }

        return null;
    }

    static {
        OrderMessage2 instance = new OrderMessage2();
        DEFAULT_INSTANCE = instance;
        p32.e(OrderMessage2.class, OrderMessage2.DEFAULT_INSTANCE);
    }
}
