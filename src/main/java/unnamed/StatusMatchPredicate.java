/*
 * Predicate over CourierOrder values: apply2 returns Boolean true when the given order's durum
 * safeEquals the durum of the order captured at construction. All five tag branches run identical
 * code, so the tag never changes the answer.
 */
package unnamed;

public final class StatusMatchPredicate implements Transformer {
    public final byte tag;
    public final CourierOrder expected;

    public StatusMatchPredicate(CourierOrder order, byte tag) {
        this.tag = tag;
        this.expected = order;
    }

    @Override
    public final Object apply2(Object arg1) {
        boolean z;
        switch (this.tag) {
            case 0:
                CourierOrder o = (CourierOrder) arg1;
                // getClass() makes a null argument fail with NullPointerException before the
                // comparison.
                o.getClass();
                z = DiffUtils.safeEquals(o.durum, this.expected.durum);
                break;
            case 1:
                CourierOrder o2 = (CourierOrder) arg1;
                o2.getClass();
                z = DiffUtils.safeEquals(o2.durum, this.expected.durum);
                break;
            case 2:
                CourierOrder o3 = (CourierOrder) arg1;
                o3.getClass();
                z = DiffUtils.safeEquals(o3.durum, this.expected.durum);
                break;
            case 3:
                CourierOrder o4 = (CourierOrder) arg1;
                o4.getClass();
                z = DiffUtils.safeEquals(o4.durum, this.expected.durum);
                break;
            default:
                CourierOrder o5 = (CourierOrder) arg1;
                o5.getClass();
                z = DiffUtils.safeEquals(o5.durum, this.expected.durum);
                break;
        }
        // Boxed through Boolean.valueOf because apply2 must return an Object.
        return Boolean.valueOf(z);
    }
}
