/*
 * A callback for ending a share from the firms screen. Kind 0 posts "kurye_paylasim_bitir" with
 * the share value and shows a success text, and a FirmalarActionHandler of kind 8 bound to the
 * text field as uid follows up. Any other kind only asks for confirmation, and its confirm
 * callback is a copy with kind 0 that does the post.
 */
package unnamed;

import com.ixnolia.yonetici.FirmalarActivity;

import org.json.JSONObject;
import com.ixnolia.yonetici.BaseActivity;

public final class ShareFinishTask implements Callable2 {
    public final byte kind;

    public final FirmalarActivity activity;

    public final Object value;

    public final String text;

    public ShareFinishTask(FirmalarActivity activity, Object value, String text, byte kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.value = value;
        this.text = text;
    }

    @Override
    public final Object call() {
        try {
            switch (kind) {
              case 0:
                Object shareValue = this.value;
                FirmalarActivity owner = activity;
                String uid = this.text;
                int i = FirmalarActivity.NONE;
                // The value is passed through BaseActivity.toInt and then widened to long, so a
                // value of 42 is sent as 42L.
                JSONObject fields = new JSONObject().put("", (long) BaseActivity.toInt(shareValue));
                owner.postAndNotify("kurye_paylasim_bitir", fields, "Payla\u015f\u0131m bitirildi.", new FirmalarActionHandler(owner, uid, (byte) 8));
                return UnitValue.INSTANCE;
              default:
                // The same activity, value and text are carried into the kind 0 copy, so the
                // confirmed post uses this task's data.
                activity.showConfirmDialog("Payla\u015f\u0131m bitirilsin mi?", "Evet", new ShareFinishTask(activity, value, text, (byte) 0));
                return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException are rethrown unchanged, without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
