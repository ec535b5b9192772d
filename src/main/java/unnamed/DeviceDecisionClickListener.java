/*
 * Handles the buttons of a device approval dialog: type 0 sends an "ekle" action and any other
 * type a "reddet" action for the device under "cihaz", each with a PatronActionCallable of
 * matching type. Both branches clear the shared dialog reference first.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixnolia.yonetici.PatronActivity;

import java.util.Map;

public final class DeviceDecisionClickListener implements DialogInterface.OnClickListener {

    public final byte type;

    public final PatronActivity activity;

    /**
     * Must hold a String under "cihaz"; any other value type fails the cast in onClick.
     */
    public final Map deviceInfo;

    public DeviceDecisionClickListener(PatronActivity patronActivity, Map map, byte type) {
        this.type = type;
        this.activity = patronActivity;
        this.deviceInfo = map;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        byte action = this.type;
        Map info = this.deviceInfo;
        PatronActivity patronActivity = this.activity;
        switch (action) {
            case 0:
                // The shared reference is cleared before the request starts, so the next approval
                // prompt can create a fresh dialog.
                DeviceApprovalDialogs.approvalDialog = null;
                AlertDialog approvalDialog = DeviceApprovalDialogs.approvalDialog;
                Object approvedDevice = info.get("cihaz");
                DeviceApprovalDialogs.performDeviceAction(patronActivity, (String) approvedDevice, "ekle", new PatronActionCallable(patronActivity, (byte) 0));
                return;
            default:
                DeviceApprovalDialogs.approvalDialog = null;
                AlertDialog rejectionDialog = DeviceApprovalDialogs.approvalDialog;
                Object rejectedDevice = info.get("cihaz");
                DeviceApprovalDialogs.performDeviceAction(patronActivity, (String) rejectedDevice, "reddet", new PatronActionCallable(patronActivity, (byte) 1));
                return;
        }
    }
}
