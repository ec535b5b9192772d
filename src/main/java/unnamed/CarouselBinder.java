/*
 * Holds onboarding tutorial pages for each role key and shows them in one of two ways: as a chain
 * of alert dialogs, or by rebinding the text views of a single dialog. showPage builds one dialog
 * for a given index and hands the next step to TutorialPageListener. updatePage refreshes the
 * counter, title, message and button states from the index held in a ChangeCollector.
 * markTutorialSeen posts the key with a true flag to the ogretici_isaretle endpoint through
 * ApiClient3, and several other methods simply forward to it or to updatePage.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class CarouselBinder {
    /**
     * Keys are role names and each value is a list of Pair2(title, message); a page may have an
     * empty title, as the second "firma" page does.
     */
    public static final Map TUTORIAL_PAGES;
    /**
     * Points at the same map instance as TUTORIAL_PAGES, not a copy.
     */
    public static final Map items;

    static {
        List listOf = CollectionUtilsKt.listOf(new Pair2[]{new Pair2("Çarşı Asistanı'na hoş geldiniz", "Paketlerinizi kuryelere dağıtır, mesaileri ve hakedişleri tutar. Ayrıntılı yönetim web panelinde ve Windows'ta; telefondan hızlı kontrol ve müdahale."), new Pair2("", "Menüdeki yeni bölümlere ilk girişinizde kısa bir tanıtım açılır; kaydırarak ya da İleri ile geçin. Dükkânı yapay zekâya bırakmak Asistan'ın içinde.")});
        TUTORIAL_PAGES = MapFactory.toMap(new Pair2[]{new Pair2("firma", listOf), new Pair2("araci", CollectionUtilsKt.listOf(new Pair2[]{new Pair2("Çarşı Asistanı'na hoş geldiniz", "Kuryelerinizi ve firma isteklerini buradan izleyin. Ayrıntılı yönetim web panelinde ve Windows'ta."), new Pair2("Başlarken", "\"Başlarken\" düğmesi ilk adımları gösterir: ilk kurye, mesai programı, firma bağlama, hakediş.")}))});
        items = TUTORIAL_PAGES;
    }

    public static void markTutorialSeen(String key) {
        try {
            // The request body is {"anahtar": key, "isaret": true}.
            JSONObject request = new JSONObject().put("anahtar", key).put("isaret", true);
            request.getClass();
            ApiClient3.post("ogretici_isaretle", request);
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions from put or post, is rethrown unchanged;
            // the throw statement here only satisfies the compiler and never receives a return
            // value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * index must lie in 0..pages.size()-1 or List.get throws. The dialog is not cancelable, so
     * only its buttons close it. The positive label is "İleri" except on the last page, where it
     * becomes "Başla": with 2 pages, index 0 shows İleri and index 1 shows Başla.
     */
    public static final void showPage(int index, Activity activity, List pages) {
        Pair2 kv = (Pair2) pages.get(index);
        String title = (String) kv.first;
        String message = (String) kv.second;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(index < pages.size() - 1 ? "İleri" : "Başla", new TutorialPageListener(index, activity, pages)).setNegativeButton("Atla", new DialogClickHandler2((byte) 3)).show();
    }

    /**
     * current.value is the zero-based page index and the counter shows it one-based. For example,
     * value 1 with 2 pages shows "2 / 2" and the positive button reads "Başlayalım".
     * dialogHolder.value must hold the AlertDialog whose buttons are updated.
     */
    public static final void updatePage(List pages, ChangeCollector current, TextView counterView, TextView titleView, TextView messageView, SerializableHolder dialogHolder) {
        Pair2 kv = (Pair2) pages.get(current.value);
        String title = (String) kv.first;
        String message = (String) kv.second;
        int pageNumber = current.value + 1;
        counterView.setText(pageNumber + " / " + pages.size());
        titleView.setText(title);
        messageView.setText(message);
        // AlertDialog.getButton returns null when the dialog has no such button, hence the null
        // checks before touching the buttons.
        TextView nextButton = ((AlertDialog) dialogHolder.value).getButton(DialogInterface.BUTTON_POSITIVE);
        if (nextButton != null) {
            nextButton.setText(current.value < pages.size() - 1 ? "İleri" : "Başlayalım");
        }
        View backButton = ((AlertDialog) dialogHolder.value).getButton(DialogInterface.BUTTON_NEUTRAL);
        if (backButton != null) {
            // INVISIBLE rather than GONE keeps the back button's space on the first page, so the
            // other buttons do not shift as the user pages.
            backButton.setVisibility(current.value > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // other names the callers use for markTutorialSeen and updatePage
    public static void show(String key) {
        markTutorialSeen(key);
    }

    public static void trackEvent(String key) {
        markTutorialSeen(key);
    }

    public static void markCompleted(String key) {
        markTutorialSeen(key);
    }

    public static final void bind(List pages, ChangeCollector current, TextView counterView, TextView titleView, TextView messageView, SerializableHolder dialogHolder) {
        updatePage(pages, current, counterView, titleView, messageView, dialogHolder);
    }

    public static final void bindPage(List pages, ChangeCollector current, TextView counterView, TextView titleView, TextView messageView, SerializableHolder dialogHolder) {
        updatePage(pages, current, counterView, titleView, messageView, dialogHolder);
    }

    public static final void render(List pages, ChangeCollector current, TextView counterView, TextView titleView, TextView messageView, SerializableHolder dialogHolder) {
        updatePage(pages, current, counterView, titleView, messageView, dialogHolder);
    }

    // Rethrows the given throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
