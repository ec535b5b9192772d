/*
 * Dialog button handler that sends an "otomatik_durumum" request with an empty JSON body through
 * the assistant activity. The reply goes to an ActivityActionHandler in mode 1, bound to the
 * stored user id.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.BaseActivity;

import org.json.JSONObject;

public final class AutoStatusDialogListener implements DialogInterface.OnClickListener {
    public final AsistanActivity activity;
    public final long userId;

    public AutoStatusDialogListener(AsistanActivity asistanActivity, long userId) {
        this.activity = asistanActivity;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity baseActivity = this.activity;
        // The button index i is ignored, so every button of the dialog sends the same request.
        baseActivity.request("otomatik_durumum", new JSONObject(), new ActivityActionHandler(baseActivity, this.userId, (byte) 1));
    }
}
