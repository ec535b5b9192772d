/*
 * Changes an order item's quantity by one, downward for mode 0 and upward for any other mode, then
 * runs the follow-up Callable2 stored in the shared holder. Every path returns
 * ServiceFactory.TYPE_TWO. The holder must be filled before call() runs, or
 * DiffUtils.throwUninitialized is invoked with "ciz".
 */
package unnamed;

public final class CounterStep implements Callable2 {
    public final byte mode;
    public final OrderItem orderItem;
    public final SerializableHolder viewHolder;

    public CounterStep(OrderItem orderItem, SerializableHolder viewHolder, byte mode) {
        this.mode = mode;
        this.orderItem = orderItem;
        this.viewHolder = viewHolder;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        ServiceFactory serviceFactory = ServiceFactory.TYPE_TWO;
        byte b = this.mode;
        SerializableHolder viewHolder = this.viewHolder;
        OrderItem orderItem = this.orderItem;
        switch (b) {
            case 0:
                // Quantity is a double with no lower bound here, so for example 1.0 becomes 0.0
                // and 0.0 becomes -1.0.
                orderItem.quantity -= 1.0d;
                // The holder is read when call() runs, not when the step is built, so it can be
                // filled after this step is created.
                Object obj = viewHolder.value;
                if (obj != null) {
                    ((Callable2) obj).call();
                } else {
                    DiffUtils.throwUninitialized("ciz");
                    throw null;
                }
                break;
            default:
                orderItem.quantity += 1.0d;
                Object obj2 = viewHolder.value;
                if (obj2 != null) {
                    ((Callable2) obj2).call();
                } else {
                    DiffUtils.throwUninitialized("ciz");
                    throw null;
                }
                break;
        }
        return serviceFactory;
    }
}
