/*
 * Handles a failure by showing a message, then calls KiralamaActivity.uploadPhotos with retryCount
 * + 1 and all other stored values unchanged.
 */
package unnamed;

import android.widget.Button;

import com.ixnolia.yonetici.KiralamaActivity;

import java.util.ArrayList;
import java.util.List;

public final class KiralamaLoadCallback implements FailureListener {
    public final KiralamaActivity activity;
    public final int retryCount;
    public final List items;
    public final Button button;
    public final ArrayList pending;
    public final long token;
    public final String tag;

    public KiralamaLoadCallback(int retryCount, long token, Button button, KiralamaActivity kiralamaActivity, String tag, ArrayList arrayList, List list) {
        this.activity = kiralamaActivity;
        this.retryCount = retryCount;
        this.items = list;
        this.button = button;
        this.pending = arrayList;
        this.token = token;
        this.tag = tag;
    }

    @Override
    public final void onFailure(Exception exception) {
        KiralamaActivity kiralamaActivity = this.activity;
        // The toast is skipped once the activity is finishing, but the next call still happens; a
        // null exception message falls back to a fixed text.
        if (!kiralamaActivity.isFinishing()) {
            String toastMessage = exception.getMessage();
            if (toastMessage == null) {
                toastMessage = "Yüklenemedi.";
            }
            kiralamaActivity.showToast(toastMessage);
        }
        // For example, retryCount 2 continues with 3. This callback sets no limit on the count, so
        // any cap has to come from uploadPhotos.
        KiralamaActivity.uploadPhotos(this.retryCount + 1, this.token, this.button, kiralamaActivity, this.tag, this.pending, this.items);
    }
}
