/*
 * Result listener that stores a count on a summary screen and redraws it. Mode 0 records the total
 * number of couriers and those whose durum is dagitim; any other mode counts packages on the road.
 * Failures in either mode are ignored and leave the counts unchanged.
 */
package unnamed;

import com.ixnolia.yonetici.OzetActivity;

import java.util.Iterator;

public final class SummaryUpdater implements ResultListener {
    public final byte mode;
    public final OzetActivity activity;

    public SummaryUpdater(OzetActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DataNode success) {
        byte b = this.mode;
        switch (b) {
            case 0:
                // The total is the size of the result value read as a string-keyed map, while the
                // delivering count walks the child nodes.
                this.activity.totalCouriers = (int) JsonUtils.toStringKeyedMap(success.value).size();
                int count2 = 0;
                Iterator iterator = success.children().iterator();
                while (iterator.hasNext()) {
                    // The counter grows only for matching children because && short-circuits; a
                    // negative value can only mean int overflow.
                    if (DiffUtils.safeEquals(((DataNode) iterator.next()).child("durum").value, "dagitim") && ++count2 < 0) {
                        CollectionUtilsKt.throwCountOverflow();
                        throw null;
                    }
                }
                this.activity.deliveringCouriers = count2;
                this.activity.renderCourierView();
                break;
            default:
                int count = 0;
                Iterator packets = success.children().iterator();
                while (packets.hasNext()) {
                    DataNode dataNode = (DataNode) packets.next();
                    // A package counts only when yolaCikti is true, neither flag marks it
                    // delivered or cancelled, and its durum is neither teslimEdildi nor
                    // geriAlindi. For example, yolaCikti true with durum dagitim and teslimEdildi
                    // false counts, while durum geriAlindi does not.
                    if (!DiffUtils.safeEquals(dataNode.child("teslimEdildi").value, (Object) (Boolean) true) && !DiffUtils.safeEquals(dataNode.child("durum").value, "teslimEdildi") && !DiffUtils.safeEquals(dataNode.child("durum").value, "geriAlindi") && !DiffUtils.safeEquals(dataNode.child("iptalEdildi").value, (Object) (Boolean) true) && DiffUtils.safeEquals(dataNode.child("yolaCikti").value, (Object) (Boolean) true)) {
                        count++;
                        if (count < 0) {
                            CollectionUtilsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                this.activity.deliveringPackages = count;
                this.activity.renderCourierView();
                break;
        }
    }

    @Override
    public final void onFailure(ErrorInfo ignored) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
