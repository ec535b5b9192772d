/*
 * Deferred action that shows one of two dialogs, chosen by the mode byte its constructor sets.
 * Mode 1 keeps the entries of a LinkedHashMap whose keys pass PackageActions.isPackageLocked,
 * turns them into key/value pairs and shows a pick list handled by PackageChoiceListener; with no
 * entries kept, it only shows a toast. Mode 0 asks for confirmation and hands its stored objects
 * to RentalDialogClickListener. The fields hold different types in each mode, so each
 * constructor's argument placement must match the casts in call, which always returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PackageDialogTask implements Callable2 {
    public final byte mode;
    /**
     * The object slots are reused across modes and their names don't describe their contents; for
     * example, context is a LinkedHashMap in mode 1 and an Activity in mode 0.
     */
    public final Object context;
    public final Object activityRef;
    public final Object courierSource;
    public final Object activityAlt;
    public final Object courierList;
    /**
     * Typed Serializable so it can hold the LinkedHashMap of mode 1 or the BooleanRef of mode 0.
     */
    public final Serializable entriesMap;
    public final String title;
    public final String label;
    public final Object layoutRef;

    /**
     * Mode 1 setup: the map to filter goes into context, and activityRef and activityAlt both hold
     * PaketYonetimActivity instances, which call uses for different purposes.
     */
    public PackageDialogTask(CourierOrder courierSource, LinearLayout layoutRef, PaketYonetimActivity activityRef, PaketYonetimActivity activityAlt, String title, String label, LinkedHashMap context, LinkedHashMap entriesMap, List courierList) {
        this.mode = (byte) 1;
        this.context = context;
        this.activityRef = activityRef;
        this.courierSource = courierSource;
        this.activityAlt = activityAlt;
        this.courierList = courierList;
        this.entriesMap = entriesMap;
        this.title = title;
        this.label = label;
        this.layoutRef = layoutRef;
    }

    /**
     * Mode 0 setup: the BooleanRef lands in entriesMap and the DialogListener in layoutRef, and
     * the default branch of call casts them back from there.
     */
    public PackageDialogTask(Activity context, SerializableHolder activityRef, SerializableHolder courierSource, ArrayList activityAlt, Map courierList, String title, String label, BooleanRef entriesMap, DialogListener layoutRef) {
        this.mode = (byte) 0;
        this.context = context;
        this.activityRef = activityRef;
        this.courierSource = courierSource;
        this.activityAlt = activityAlt;
        this.courierList = courierList;
        this.title = title;
        this.label = label;
        this.entriesMap = entriesMap;
        this.layoutRef = layoutRef;
    }

    @Override
    public Object call() {
        switch (this.mode) {
            case (byte) 1:
                // Iterates the map in insertion order and keeps the entries whose key
                // isPackageLocked accepts, checked against activityAlt.
                Iterable iterable = ((LinkedHashMap) this.context).entrySet();
                Collection arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Object key = ((Map.Entry) next).getKey();
                    if (PackageActions.isPackageLocked((PaketYonetimActivity) this.activityAlt, (String) key)) {
                        arrayList.add(next);
                    }
                }
                arrayList = (List) arrayList;
                // Copies each kept entry into a Pair2, keeping the filtered order.
                List pairs = new ArrayList(CollectionUtils3.sizeOrDefault(arrayList));
                Iterator it2 = ((Iterable) arrayList).iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    pairs.add(new Pair2(entry.getKey(), entry.getValue()));
                }
                List list = (List) pairs;
                // With no eligible entries, the user gets a short toast and no dialog is built.
                if (list.isEmpty()) {
                    Toast.makeText((PaketYonetimActivity) this.activityRef, "Atanabilir kurye yok (sırada ya da yolda olmalı)", Toast.LENGTH_SHORT).show();
                    return UnitValue.INSTANCE;
                }
                Iterable iterable2 = list;
                Collection arrayList2 = new ArrayList(CollectionUtils3.sizeOrDefault(iterable2));
                Iterator it3 = iterable2.iterator();
                while (it3.hasNext()) {
                    Pair2 keyValue = (Pair2) it3.next();
                    // Labels come from buildPackageLabel(key, value) in list order, so dialog item
                    // i corresponds to element i of the list passed to PackageChoiceListener.
                    arrayList2.add(PackageActions.buildPackageLabel((PaketYonetimActivity) this.activityAlt, (String) keyValue.first, (String) keyValue.second));
                }
                CharSequence[] strings = (String[]) ((List) arrayList2).toArray(new String[0]);
                AlertDialogBuilder builder = new AlertDialogBuilder((PaketYonetimActivity) this.activityRef);
                builder.params.title = Errors.concat(new StringBuilder("Adisyon "), ((CourierOrder) this.courierSource).adisyonNo, " için kurye seçin");
                // The listener receives the filtered pair list plus every mode-1 field, so the
                // choice can be applied without filtering again.
                builder.setItems(strings, new PackageChoiceListener((ArrayList) list, (PaketYonetimActivity) this.activityAlt, (PaketYonetimActivity) this.activityRef, (CourierOrder) this.courierSource, (List) this.courierList, (LinkedHashMap) this.entriesMap, (String) this.title, (String) this.label, (LinearLayout) this.layoutRef));
                builder.show();
                return UnitValue.INSTANCE;
            default:
                // Any mode other than 1 shows this confirmation. Only the positive button acts,
                // passing all stored objects and the activity to RentalDialogClickListener mode 0;
                // a null negative listener just dismisses.
                new AlertDialog.Builder((Activity) this.context).setMessage("İade paketi Havuz'a gönderilsin mi?").setPositiveButton("Onayla, Havuz'a gönder", new RentalDialogClickListener((SerializableHolder) this.activityRef, (SerializableHolder) this.courierSource, (ArrayList) this.activityAlt, (Map) this.courierList, this.title, this.label, (BooleanRef) this.entriesMap, (Activity) this.context, (DialogListener) this.layoutRef, (byte) 0)).setNegativeButton("Vazgeç", null).show();
                return UnitValue.INSTANCE;
        }
    }
}
