package unnamed;

import android.widget.TextView;

import org.json.JSONObject;

import java.util.Map;

/** Firmanın kayıtlı merkezini okur: konumu holder'a (JSON) koyar, etiketi yazar. */
public final class CenterLabelCallback implements ResultListener {
    public final SerializableHolder center;
    public final TextView label;
    public final byte kind;

    public CenterLabelCallback(SerializableHolder center, TextView label, byte kind) {
        this.center = center;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onFailure(ErrorInfo error) {
        // A read error keeps the centre held in center.value as it was.
        label.setText("Merkez okunamadı: " + error.message);
    }

    @Override
    public void onSuccess(DataNode result) {
        Object v = result.getValue();
        // A centre counts only with both lat and lng. Anything else clears the held centre, so
        // nothing stale stays behind.
        if (!(v instanceof Map) || ((Map) v).get("lat") == null || ((Map) v).get("lng") == null) {
            center.value = null;
            label.setText("Merkez: belirlenmemiş");
            return;
        }
        Map m = (Map) v;
        // The whole stored map goes into the JSON, including any keys besides lat and lng.
        center.value = new JSONObject(m);
        label.setText("Merkez: " + m.get("lat") + ", " + m.get("lng"));
    }
}
