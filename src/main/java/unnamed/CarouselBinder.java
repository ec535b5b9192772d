package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class CarouselBinder {
    public static final Map TUTORIAL_PAGES;
    public static final Map items;

    static {
        List listOf = CollectionUtilsKt.listOf(new Pair2[]{new Pair2("Çarşı Asistanı'na hoş geldiniz", "Paketlerinizi kuryelere dağıtır, mesaileri ve hakedişleri tutar. Ayrıntılı yönetim web panelinde ve Windows'ta; telefondan hızlı kontrol ve müdahale."), new Pair2("", "Menüdeki yeni bölümlere ilk girişinizde kısa bir tanıtım açılır; kaydırarak ya da İleri ile geçin. Dükkânı yapay zekâya bırakmak Asistan'ın içinde.")});
        TUTORIAL_PAGES = MapFactory.toMap(new Pair2[]{new Pair2("firma", listOf), new Pair2("araci", CollectionUtilsKt.listOf(new Pair2[]{new Pair2("Çarşı Asistanı'na hoş geldiniz", "Kuryelerinizi ve firma isteklerini buradan izleyin. Ayrıntılı yönetim web panelinde ve Windows'ta."), new Pair2("Başlarken", "\"Başlarken\" düğmesi ilk adımları gösterir: ilk kurye, mesai programı, firma bağlama, hakediş.")}))});
        items = TUTORIAL_PAGES;
    }

    public static void markTutorialSeen(String str) {
        try {
            JSONObject api = new JSONObject().put("anahtar", str).put("isaret", true);
            api.getClass();
            ApiClient3.post("ogretici_isaretle", api);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final void showPage(int i, Activity activity, List list) {
        Pair2 kv = (Pair2) list.get(i);
        String str = (String) kv.first;
        String str2 = (String) kv.second;
        new AlertDialog.Builder(activity).setTitle(str).setMessage(str2).setCancelable(false).setPositiveButton(i < list.size() - 1 ? "İleri" : "Başla", new TutorialPageListener(i, activity, list)).setNegativeButton("Atla", new DialogClickHandler2((byte) 3)).show();
    }

    public static final void updatePage(List list, ChangeCollector changeCollector, TextView textView, TextView textView2, TextView textView3, SerializableHolder serializableHolder) {
        Pair2 kv = (Pair2) list.get(changeCollector.value);
        String str = (String) kv.first;
        String str2 = (String) kv.second;
        int i = changeCollector.value + 1;
        textView.setText(i + " / " + list.size());
        textView2.setText(str);
        textView3.setText(str2);
        TextView button = ((AlertDialog) serializableHolder.value).getButton(-1);
        if (button != null) {
            button.setText(changeCollector.value < list.size() - 1 ? "İleri" : "Başlayalım");
        }
        View button2 = ((AlertDialog) serializableHolder.value).getButton(-3);
        if (button2 != null) {
            button2.setVisibility(changeCollector.value > 0 ? 0 : 4);
        }
    }

    // other names the callers use for markTutorialSeen and updatePage
    public static void show(String str) {
        markTutorialSeen(str);
    }

    public static void trackEvent(String str) {
        markTutorialSeen(str);
    }

    public static void markCompleted(String str) {
        markTutorialSeen(str);
    }

    public static final void bind(List list, ChangeCollector changeCollector, TextView textView, TextView textView2, TextView textView3, SerializableHolder serializableHolder) {
        updatePage(list, changeCollector, textView, textView2, textView3, serializableHolder);
    }

    public static final void bindPage(List list, ChangeCollector changeCollector, TextView textView, TextView textView2, TextView textView3, SerializableHolder serializableHolder) {
        updatePage(list, changeCollector, textView, textView2, textView3, serializableHolder);
    }

    public static final void render(List list, ChangeCollector changeCollector, TextView textView, TextView textView2, TextView textView3, SerializableHolder serializableHolder) {
        updatePage(list, changeCollector, textView, textView2, textView3, serializableHolder);
    }

    // Rethrows the given throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
