package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;
import java.util.Map;

/**
 * Cihaz listesi yenilendi: hesaba giren cihazlar (ad, durum, eklenme) gösterilir. alreadyShown,
 * yenilemenin başladığı andaki DeviceApprovalDialogs.refreshed değeridir.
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
        DeviceApprovalDialogs.refreshed = true;
        if (activity.isFinishing()) {
            return ServiceFactory.TYPE_TWO;
        }
        List devices = DeviceApprovalDialogs.getDeviceList((Map) input);
        String[] rows = new String[devices.size()];
        for (int i = 0; i < rows.length; i++) {
            Map device = (Map) devices.get(i);
            rows[i] = device.get("ad") + " · " + device.get("durum") + " · " + DeviceApprovalDialogs.formatDate(device.get("eklenme"));
        }
        new AlertDialog.Builder(activity).setTitle("Cihazlarım").setItems(rows, null).setPositiveButton("Kapat", null).show();
        return ServiceFactory.TYPE_TWO;
    }
}
