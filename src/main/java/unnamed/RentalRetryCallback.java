/*
 * Steps a sync through a list one index at a time. On success, or on a failure whose message
 * matches the skip pattern, it calls KiralamaActivity.syncPenalties for the next index. Any other
 * failure stops advancing and shows a toast, unless the activity is finishing.
 */
package unnamed;

import com.ixnolia.yonetici.KiralamaActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;

// Hata "kirada değil" ya da "zaten" içeriyorsa sıradaki kayda geçer, yoksa hatayı gösterir
public final class RentalRetryCallback implements ActionHandler, FailureListener {
    public final int retryIndex;
    public final KiralamaActivity activity;
    public final ArrayList list;

    public RentalRetryCallback(int retryIndex, KiralamaActivity activity, ArrayList list) {
        this.retryIndex = retryIndex;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onSuccess(Object result) {
        KiralamaActivity.syncPenalties(retryIndex + 1, this.activity, list);
    }

    @Override
    public void onFailure(Exception exception) {
        int ignored = KiralamaActivity.defaultIndex;
        Pattern pattern = Pattern.compile("kirada değil|zaten");
        String message = exception.getMessage();
        // A null message becomes empty so the skip test can run; an empty message then does not
        // match.
        if (message == null) {
            message = "";
        }

        boolean skippable = pattern.matcher(message).find();

        if (skippable) {
            KiralamaActivity.syncPenalties(this.retryIndex + 1, this.activity, list);
        } else if (!this.activity.isFinishing()) {
            String errorText = exception.getMessage();
            if (errorText == null) {
                errorText = "Hata";
            }

            errorText = JsonUtils2.replaceRegex("^Permission denied:\\s*", errorText, "");
            // Drops everything up to and including the first tag and its colon, so "x SIPARIS:
            // stok yok" becomes "stok yok".
            Pattern prefixPattern = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*");
            errorText = prefixPattern.matcher(errorText).replaceAll("");
            this.activity.showToast(errorText);
        }
    }
}
