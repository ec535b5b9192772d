package unnamed;

import android.widget.TextView;

import org.json.JSONArray;

import java.util.Collection;
import java.util.Map;

/** "ortak_havuzlarim" yanıtı: firmanın çizili sınırını holder'a (JSON dizi) koyar, etiketi yazar. */
public final class SharedPoolsCallback implements EventListener {
    public final SerializableHolder area;
    public final TextView label;

    public SharedPoolsCallback(SerializableHolder area, TextView label) {
        this.area = area;
        this.label = label;
    }

    @Override
    public void onEvent(Object obj) {
        AsyncResult task = (AsyncResult) obj;
        if (!task.isSuccessful()) {
            label.setText("Sınırlar okunamadı.");
            return;
        }
        Object r = task.getResult();
        // A result that is not a Map, or a Map without "cizgi", counts as no drawn border.
        Object cizgi = r instanceof Map ? ((Map) r).get("cizgi") : null;
        // An empty list is handled like a missing one. The holder is set to null, never to an
        // empty array.
        if (cizgi instanceof Collection && !((Collection) cizgi).isEmpty()) {
            area.value = new JSONArray((Collection) cizgi);
            // Each element of the list is one corner, so the size is the corner count shown.
            label.setText("Sınırlarım: " + ((Collection) cizgi).size() + " köşeli alan");
        } else {
            area.value = null;
            label.setText("Sınırlarım: çizilmemiş");
        }
    }
}
