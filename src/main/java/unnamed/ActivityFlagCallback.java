package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;
import java.util.Map;

/**
 * Cihaz listesi yenilendi: hesaba giren cihazlar (ad, durum, eklenme) gösterilir; bir satıra dokunmak
 * DeviceActionsListener'ın işlemlerini açar (bu cihaz "bu" satırıdır, ana cihazsa yönetir). alreadyShown,
 * yenilemenin başladığı andaki DeviceApprovalDialogs.refreshed değeridir (listener'ın ekran türü seçeneği).
 */
public final class ActivityFlagCallback implements Transformer {
    public final byte kind;
    public final Activity activity;
    public final boolean alreadyShown;

    public ActivityFlagCallback(Activity activity, boolean alreadyShown, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.alreadyShown = alreadyShown;
    }

    @Override
    public final Object apply2(Object input) {
        Activity activity = this.activity;
        // Set before the finishing check, so the flag is raised even when no dialog is shown.
        DeviceApprovalDialogs.refreshed = true;
        if (activity.isFinishing()) {
            // TYPE_TWO is returned on every path.
            return ServiceFactory.TYPE_TWO;
        }
        List devices = DeviceApprovalDialogs.getDeviceList((Map) input);
        String[] rows = new String[devices.size()];
        // If several devices are marked bu, the last one decides; with none, the list opens as
        // non-main.
        boolean isMainDevice = false;
        for (int i = 0; i < rows.length; i++) {
            Map device = (Map) devices.get(i);
            if (DiffUtils.safeEquals(device.get("bu"), Boolean.TRUE)) isMainDevice = DiffUtils.safeEquals(device.get("ana"), Boolean.TRUE);
            // Example row: "ad · durum · formatted eklenme"; a missing ad or durum prints as the
            // text null.
            rows[i] = device.get("ad") + " · " + device.get("durum") + " · " + DeviceApprovalDialogs.formatDate(device.get("eklenme"));
        }
        new AlertDialog.Builder(activity).setTitle("Cihazlarım").setItems(rows, new DeviceActionsListener(devices, isMainDevice, activity, alreadyShown)).setPositiveButton("Kapat", null).show();
        return ServiceFactory.TYPE_TWO;
    }
}
