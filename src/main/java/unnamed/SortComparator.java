package unnamed;

import com.ixnolia.yonetici.BaseActivity;

import java.util.Map;

/**
 * Comparators, chosen by kind. 6: stock movements, newest ("zaman") first, for the recent
 * movements list. Kind 24 (menu items) keeps the given order: its caller does not show the key.
 */
public final class SortComparator implements java.util.Comparator {
    public final byte kind;
    public final Object owner;

    public SortComparator(byte kind) {
        this(null, kind);
    }

    public SortComparator(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (this.kind == 6) {
            // b is compared before a, so larger zaman values sort first.
            return Double.compare(BaseActivity.toDouble(((Map) b).get("zaman")), BaseActivity.toDouble(((Map) a).get("zaman")));
        }
        // Every other kind treats all items as equal, and a stable sort then keeps the given
        // order.
        return 0;
    }
}
