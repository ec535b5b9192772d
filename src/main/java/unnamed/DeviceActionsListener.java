/*
 * Handles a tap on a row of a device list, using the tapped index to pick that device's map. Only
 * a main device may manage devices; otherwise a toast says so. The current device, flagged "bu",
 * is ignored. A pending device ("durum" equal to "bekliyor") gets an add/reject dialog, and any
 * other device gets screen type, buttons, make-main and delete entries, each offered only where it
 * applies. In both dialogs ActionClickListener4 receives the same pair list the labels came from,
 * so it can map the chosen row back to an action key.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DeviceActionsListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final List devices;
    public final boolean isMainDevice;
    public final boolean showScreenOptions;

    public DeviceActionsListener(List devices, boolean isMainDevice, Activity activity, boolean showScreenOptions) {
        this.devices = devices;
        this.isMainDevice = isMainDevice;
        this.activity = activity;
        this.showScreenOptions = showScreenOptions;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which indexes devices directly, so devices must be in the same order as the rows that
        // were tapped.
        Map map = (Map) this.devices.get(which);
        boolean isMain = this.isMainDevice;
        Activity activity = this.activity;
        if (isMain) {
            // An entry whose "bu" value equals Boolean.TRUE gets no dialog at all.
            if (DiffUtils.safeEquals(map.get("bu"), Boolean.TRUE)) {
                return;
            }
            Object usagesValue = map.get("kullanimlar");
            List usages;
            // A "kullanimlar" value that is missing or is not a List is treated as no usages.
            if (usagesValue instanceof List) {
                usages = (List) usagesValue;
            } else {
                usages = null;
            }
            Object usageNames;
            if (usages != null) {
                Iterable usageIterable = usages;
                ArrayList namesList = new ArrayList(CollectionUtils3.sizeOrDefault(usageIterable));
                usageNames = namesList;
                Iterator iterator = usageIterable.iterator();
                while (iterator.hasNext()) {
                    // Each usage element is moved into namesList through Errors.addNext.
                    Errors.addNext(iterator, namesList);
                }
            } else {
                usageNames = null;
            }
            // Falling back to EmptyList means that a device with no usages never shows the buttons
            // entry.
            if (usageNames == null) {
                usageNames = EmptyList.INSTANCE;
            }
            if (DiffUtils.safeEquals(map.get("durum"), "bekliyor")) {
                Pair2[] pendingPairs = new Pair2[2];
                pendingPairs[0] = new Pair2("Ekle", "ekle");
                pendingPairs[1] = new Pair2("Reddet", "reddet");
                List pendingActions = CollectionUtilsKt.listOf(pendingPairs);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                Object nameValue = map.get("ad");
                String title = null;
                if (nameValue instanceof String) {
                    title = (String) nameValue;
                }
                Iterable pendingIterable = pendingActions;
                ArrayList labels = new ArrayList(CollectionUtils3.sizeOrDefault(pendingIterable));
                Iterator it = pendingIterable.iterator();
                while (it.hasNext()) {
                    labels.add((String) ((Pair2) it.next()).first);
                }
                // The labels are the first element of each pair, with "Cihaz" as the title when
                // "ad" is not a String.
                builder.setTitle(title != null ? title : "Cihaz").setItems((CharSequence[]) labels.toArray(new String[0]), new ActionClickListener4(pendingActions, activity, map)).show();
                return;
            }
            Pair2 screenPair = new Pair2("Ekran türü", "ekran");
            Pair2 screenOption = null;
            if (this.showScreenOptions) {
                screenOption = screenPair;
            }
            Pair2 buttonsOption = new Pair2("Düğmeler ve kısayollar", "dugme");
            Iterable usageList = (Iterable) usageNames;
            // The buttons entry is shown only when a used feature is a known button or shortcut
            if ((usageList instanceof Collection) && ((Collection) usageList).isEmpty()) {
                // An empty usage collection hides the buttons entry without iterating.
                buttonsOption = null;
            } else {
                Iterator usageIterator = usageList.iterator();
                while (true) {
                    if (!usageIterator.hasNext()) {
                        // The loop ran out without a match, so the entry is hidden; a break on a
                        // match leaves buttonsOption set. For example, with usages ["x", "y"] the
                        // entry is kept only if one of them is in ButtonCatalog.buttons or
                        // ButtonCatalog.shortcuts.
                        buttonsOption = null;
                        break;
                    }
                    // Each usage is cast to String, so a non-String element throws
                    // ClassCastException here.
                    String usageName = (String) usageIterator.next();
                    if (ButtonCatalog.buttons.containsKey(usageName) || ButtonCatalog.shortcuts.contains(usageName)) {
                        break;
                    }
                }
            }
            Pair2[] actionPairs = new Pair2[4];
            actionPairs[0] = screenOption;
            actionPairs[1] = buttonsOption;
            actionPairs[2] = new Pair2("Ana cihaz yap", "ana_yap");
            actionPairs[3] = new Pair2("Sil", "sil");
            // filterNotNull drops the options that are not available. With showScreenOptions false
            // and no matching usage, only "Ana cihaz yap" and "Sil" remain.
            List actions = ArrayUtils.filterNotNull(actionPairs);
            AlertDialog.Builder actionsBuilder = new AlertDialog.Builder(activity);
            Object deviceName = map.get("ad");
            String deviceTitle = null;
            if (deviceName instanceof String) {
                deviceTitle = (String) deviceName;
            }
            Iterable actionIterable = actions;
            ArrayList actionLabels = new ArrayList(CollectionUtils3.sizeOrDefault(actionIterable));
            Iterator actionIterator = actionIterable.iterator();
            while (actionIterator.hasNext()) {
                actionLabels.add((String) ((Pair2) actionIterator.next()).first);
            }
            actionsBuilder.setTitle(deviceTitle != null ? deviceTitle : "Cihaz").setItems((CharSequence[]) actionLabels.toArray(new String[0]), new ActionClickListener4(actions, activity, map)).show();
            return;
        }
        // Reached only when isMainDevice is false.
        Toast.makeText(activity, "Cihazları yalnızca ana cihaz yönetebilir.", Toast.LENGTH_LONG).show();
    }
}
