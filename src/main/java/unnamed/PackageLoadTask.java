/*
 * Runs one of two steps for a package-management screen, chosen by state, which the constructor
 * used fixes: the owner-first constructor sets 0 and the activity-first one sets 1. State 0 builds
 * a PackageActionContext and then either attaches an order listener through CourierNotifier or
 * reports false to that context at once. State 1 removes the owner's matching entries from the
 * activity's poolMap list for key, drops the key when its list ends up empty, and redraws the
 * package lists. Both paths return ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class PackageLoadTask implements Callback {

    public final byte                        state;
    public final PaketYonetimActivity        activity;
    public final String                      key;
    public final String                      packageName;
    public final ArrayList                   packages;
    public final List                        items;
    public final TextView                    statusView;
    public final LinearLayout                container;
    public final CourierOrder                owner;

    public PackageLoadTask(
        PaketYonetimActivity    activity,
        String                  key,
        String                  packageName,
        ArrayList               packages,
        List                    items,
        TextView                statusView,
        LinearLayout            container,
        CourierOrder            owner                   ) {
        state = 1;
        this.activity    = activity;
        this.key         = key;
        this.packageName = packageName;
        this.packages    = packages;
        this.items       = items;
        this.statusView  = statusView;
        this.container   = container;
        this.owner       = owner;
            }
    public PackageLoadTask(
        CourierOrder            owner,
        String                  key,
        PaketYonetimActivity    activity,
        String                  packageName,
        ArrayList               packages,
        List                    items,
        TextView                statusView,
        LinearLayout            container
    ) {
        this.state       = 0;
        this.owner       = owner;
        this.key         = key;
        this.activity    = activity;
        this.packageName = packageName;
        this.packages    = packages;
        this.items       = items;
        this.statusView  = statusView;
        this.container   = container;
    }

    @Override
    public Object call() {
        switch (this.state) {
        case 0:
            // The context is built before the check so that both branches report to the same
            // object: directly with false, or through the UiAction tagged 12.
            final PackageActionContext callback =
                new PackageActionContext(
                    this.activity,
                    this.owner,
                    this.key,
                    this.packageName,
                    this.packages,
                    this.items,
                    this.statusView,
                    this.container
                );

            CourierOrder owner2 = this.owner;
            // CourierNotifier is called only when the owner's rezerveKuryeTel equals key according
            // to DiffUtils.safeEquals. Otherwise the outcome is false straight away.
            if (DiffUtils.safeEquals(owner2.rezerveKuryeTel, this.key)) {
                PaketYonetimActivity activity2 = this.activity;
                String packageName2 = this.packageName;
                String str = owner2.paketId;
                String str2 = owner2.adisyonNo;
                PackageRemovalTask packageRemovalTask = new PackageRemovalTask(
                    activity2,
                    owner2,
                    packageName2,
                    this.key,
                    (byte) 3
                );
                UiAction eventLambda = new UiAction(
                    callback,
                    (byte) 12
                );
                // The owner's paketId and adisyonNo are passed along with packageName.
                // packageRemovalTask (tag 3) and eventLambda are handed over as the two callbacks.
                CourierNotifier.attachOrderListener(
                    activity2,
                    packageName2,
                    str,
                    str2,
                    packageRemovalTask,
                    eventLambda
                );
            } else {
                callback.apply2(Boolean.FALSE);
            }
            return ServiceFactory.TYPE_TWO;

        default:
            PaketYonetimActivity activity = this.activity;
            LinkedHashMap<String, List<CourierOrder>> poolMap = activity.poolMap;
            String key = this.key;

            List<CourierOrder> orders = poolMap.get(key);
            if (orders != null) {
                StatusMatchPredicate filter = new StatusMatchPredicate(
                    this.owner, (byte) 3
                );
                // Entries matching StatusMatchPredicate, built from the owner with tag 3, are
                // removed in place from the list that poolMap itself holds.
                ListAppender.removeMatchingList(
                    orders, filter, true
                );
            }

            // The list is read again after removal, so a key whose list is now empty, or that
            // never had one, is removed from poolMap. Example: if the only remaining order
            // matches, the list becomes empty and the key is dropped.
            Collection<CourierOrder> updatedOrders = poolMap.get(key);
            if (updatedOrders == null || updatedOrders.isEmpty()) {
                poolMap.remove(key);
            }

            // Redrawing runs in every case, even when key had no list, so the screen follows the
            // current poolMap.
            PackageActions.renderPackageLists(
                activity,
                this.packageName,
                this.packages,
                this.items,
                this.statusView,
                this.container
            );

            return ServiceFactory.TYPE_TWO;
        }
    }
}
