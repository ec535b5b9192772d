package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.RehberActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rehber ekranının düğmeleri: 0 aramayı öneri alanına taşır, 1/2 işletmeme göre / bütün türler,
 * 3 öneriyi gönderir, 4 karşılamayı, 5 bölüm tanıtımlarını yeniden gösterir.
 */
public final class ButtonClickListener implements Callable2 {
    public final RehberActivity activity;
    public final byte kind;

    public ButtonClickListener(RehberActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object call() {
        RehberActivity a = activity;
        try {
            switch (kind) {
                case 0:
                    // The search text is trimmed before it is copied into the suggestion field.
                    a.suggestionField.setText(a.searchQuery.trim());
                    a.suggestionField.requestFocus();
                    break;
                case 1:
                case 2:
                    // Kinds 1 and 2 share the rebuild; only kind 2 shows every type.
                    a.showAll = kind == 2;
                    a.buildLayout();
                    break;
                case 3: {
                    String metin = a.suggestionField.getText().toString().trim();
                    // Blank or whitespace-only text stops with a toast, and nothing is sent.
                    if (metin.isEmpty()) {
                        Toast.makeText(a, "Önerinizi yazın", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    a.sendSuggestion(metin, null);
                    break;
                }
                case 4:
                    // Karşılama bir sonraki açılışta yeniden gösterilir.
                    ApiClient3.post("ogretici_isaretle", new JSONObject().put("anahtar", "karsilama").put("isaret", false));
                    Toast.makeText(a, "Karşılama bir sonraki açılışta gösterilecek", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    // Reads which tutorials were seen, then clears each one except the welcome. A
                    // null list counts as empty.
                    a.request("ogretici_durumum", new JSONObject(), gorulen -> {
                        // Karşılama dışındaki bütün tanıtımların işareti kaldırılır.
                        java.util.List liste = RehberActivity.unwrap(gorulen);
                        for (Object anahtar : liste != null ? liste : DefaultLists.EMPTY) {
                            if (!"karsilama".equals(anahtar)) {
                                try {
                                    ApiClient3.post("ogretici_isaretle", new JSONObject().put("anahtar", anahtar).put("isaret", false));
                                } catch (JSONException e) {
                                    // The outer catch cannot reach a JSONException thrown inside
                                    // the lambda, so it is wrapped here.
                                    throw new IllegalStateException(e);
                                }
                            }
                        }
                        // Shown after the loop, even when the list was empty.
                        Toast.makeText(a, "Bölüm tanıtımları yeniden gösterilecek", Toast.LENGTH_SHORT).show();
                        return null;
                    });
                    break;
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }
}
