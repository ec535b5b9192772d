/*
 * Handles a dialog button for a platform order, with the branch picked by mode: 0 removes the
 * order locally, and any other value asks the server to reject it. Both branches use the
 * activity's companyCode and the id of the PoolOrder given at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.RezerveBildirimReceiver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PaketActionClickListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final PoolOrder item;
    public final PaketYonetimActivity activity;

    public PaketActionClickListener(PaketYonetimActivity paketYonetimActivity, PoolOrder item, byte mode) {
        this.mode = mode;
        this.activity = paketYonetimActivity;
        this.item = item;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface d, int w) {
        try {
            byte mode = this.mode;
            final PoolOrder item = this.item;
            final PaketYonetimActivity activity = this.activity;
            switch (mode) {
                case 0:
                    List receiverItems = RezerveBildirimReceiver.reminderMinutes;
                    String item2 = item.id;
                    // Alarms for this order id are cancelled before its database entry is cleared.
                    PlatformRejector.cancelAlarms(activity, item2);
                    ArrayList firmSegments = PathUtils.segments("firmalar");
                    // The segments build the path firmalar, then the company code, then an
                    // empty-named child, then the order id, and writing null at that path removes
                    // the stored value.
                    ArrayList basePath = ListUtils.plus(EmptyList.INSTANCE, firmSegments);
                    String firmKey = activity.companyCode;
                    // Clears the order's entry under the firm's node
                    new DbReference(ListUtils.plus(basePath, PathUtils.segments(firmKey)), null).child("").child(item2).setValue(null);
                    return;
                default:
                    JSONObject jSONObject = new JSONObject();
                    String str = activity.companyCode;
                    // A missing company code is sent as an empty string rather than as JSON null.
                    if (str == null) {
                        str = "";
                    }
                    JSONObject put = jSONObject.put("", str).put("", item.id);
                    ActionRunner parsehitresponse2 = new ActionRunner(activity, item, (byte) 15);
                    // The request goes to the platform_siparisi_reddet call. An ActivityCallback3
                    // that wraps ActionRunner mode 15 is given to task.f with the main executor,
                    // and ErrorHandler2 mode 12 is given to task.c.
                    Task task = ApiClient3.call("platform_siparisi_reddet", put);
                    ActivityCallback3 successListener = new ActivityCallback3(activity, parsehitresponse2, (byte) 1);
                    task.f(MainExecutor.executor, successListener);
                    task.c(new ErrorHandler2(activity, (byte) 12));
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
