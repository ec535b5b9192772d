/*
 * Reports the result of sending the shift schedule from MesaiDuzenleActivity. Success shows the
 * same long toast for every kind. On failure, kind 0 looks for text after "MESAI_CAKISMASI:" and
 * shows it in a dialog; other failures toast the text that ErrorMessages derives from the
 * exception.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.ixnolia.yonetici.MesaiDuzenleActivity;

/** Success and failure listener for {@link MesaiDuzenleActivity}, selected by {@code kind}. */
public final class ScheduleSaveHandler implements FailureListener, ActionHandler {
    public final byte kind;
    public final MesaiDuzenleActivity activity;

    public ScheduleSaveHandler(MesaiDuzenleActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object r) {
                Toast.makeText(activity, "Program kurye yönetim firmasına gönderildi",
                        Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Exception e) {
        Activity activity = this.activity;
        switch (kind) {
            case 0: {
                // When no text is extracted, or the activity is finishing, the "Hata: " toast
                // below is shown instead of the dialog.
                String c = ErrorMessageExtractor.extractMessageAfter(
                        "MESAI_CAKISMASI:", e);
                if (c != null && !activity.isFinishing()) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    // Title and message are written straight onto the builder's params object
                    // rather than through setter calls.
                    AlertParams params = (AlertParams) builder.params;
                    params.title = "Mesai yazılamadı";
                    params.message = c;
                    builder.setPositiveButton("Tamam", null);
                    builder.show();
                } else
                    Toast.makeText(activity,
                            "Hata: " + ErrorMessages.fromThrowable(e), Toast.LENGTH_LONG).show();
                break;
            }
            default:
                // Other kinds show the derived message without the "Hata: " prefix.
                Toast.makeText(activity, ErrorMessages.fromThrowable(e),
                        Toast.LENGTH_LONG).show();
                break;
        }
    }
}
