package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.PatronActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Patron ana sayfasının özet bölümü: "Günün özeti" kartının açıklığı, özetin yüklenmesi, son gün yazısı ve not tarihi düğmesi. */
public abstract class Formats {
    /** Ana sayfa Kasa ya da Bugün olduğunda "Günün özeti" kartı gösterilir. */
    public static boolean dailySummaryEnabled;

    /** Firmanın özetini ister; gelen yanıt holder'ın içini kurar (PostRequest 17). */
    public static void populateOverview(PatronActivity activity, String firmaKodu, LinearLayout holder) {
        JSONObject request;
        try {
            request = new JSONObject().put("f", firmaKodu);
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so callers need no checked handling.
            throw new RuntimeException(e);
        }
        // Only a success listener is attached, so on failure holder keeps its current content.
        ApiClient3.call("patron_ozeti", request).addOnSuccessListener(new PostRequest((Object) activity, firmaKodu, holder, (byte) 17));
    }

    /** Tarih ve kalan gün: "2026-01-05 (bugün)", "(yarın)", "(3 gün)", "(2 gün geçti)"; kalan yoksa yalnız tarih. */
    public static String dueText(String date, Integer daysLeft) {
        // A null date gives an empty text, so the result is just the suffix, e.g. " (yarın)".
        String text = date == null ? "" : date;
        if (daysLeft == null) {
            return text;
        }
        int days = daysLeft;
        if (days == 0) {
            return text + " (bugün)";
        }
        if (days == 1) {
            return text + " (yarın)";
        }
        // Negative counts are past due: -2 gives "(2 gün geçti)", 3 gives "(3 gün)".
        return days > 0 ? text + " (" + days + " gün)" : text + " (" + (-days) + " gün geçti)";
    }

    /** Seçilen tarihi düğmeye yazar; yoksa ya da boşsa "Seçin". */
    public static void applyDate(Button button, SerializableHolder holder) {
        String value = (String) holder.value;
        // holder.value is cast to String, so a value of another type throws ClassCastException.
        button.setText(value == null || value.length() == 0 ? "Seçin" : value);
    }
}
