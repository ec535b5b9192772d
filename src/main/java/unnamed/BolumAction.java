package unnamed;

import com.ixnolia.yonetici.BolumEkraniActivity;

import org.json.JSONObject;

/**
 * Bölüm ekranının eylemleri. call(): 0 sipariş hazır, 1 onayla, 2 reddet, 3 mesaiyi bitir,
 * 4 mesai başlat (id sipariş ya da çalışan). apply2(): 5 okunan bölümü çizer.
 */
public final class BolumAction implements Callable2, Transformer {
    public final BolumEkraniActivity activity;
    public final long id;
    public final byte kind;

    public BolumAction(BolumEkraniActivity activity, long id, byte kind) {
        this.activity = activity;
        this.id = id;
        this.kind = kind;
    }

    public BolumAction(BolumEkraniActivity activity, byte kind) {
        this(activity, 0L, kind);
    }

    @Override
    public final Object call() {
        try {
            // Every request carries the firm code under "f".
            JSONObject body = new JSONObject().put("f", activity.firmCode);
            String name;
            switch (kind) {
                case 0:
                    name = "siparis_hazir";
                    body.put("siparis", id).put("hazir", true);
                    break;
                case 1:
                    name = "siparis_onayla";
                    body.put("siparis", id);
                    break;
                case 2:
                    name = "siparis_reddet";
                    // A reject always sends an explicit JSON null note.
                    body.put("siparis", id).put("not_", JSONObject.NULL);
                    break;
                case 3:
                    name = "calisan_mesai";
                    body.put("calisan", id).put("islem", "bitir");
                    break;
                // Any kind not listed above, including 4, starts a shift.
                default:
                    name = "calisan_mesai";
                    body.put("calisan", id).put("islem", "baslat");
                    break;
            }
            // Yanıttan sonra bölüm yeniden okunur
            CloudCalls.call(activity, name, body, new BolumAction(activity, (byte) 6));
            return UnitValue.INSTANCE;
        } catch (Exception e) {
            // JSON and call failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object apply2(Object value) {
        // Only kind 5 draws the value. Any other kind, such as the 6 passed after each action,
        // ignores it and reads the section again.
        if (kind == 5) {
            activity.renderSection(value);
        } else {
            activity.fetchSection();
        }
        return UnitValue.INSTANCE;
    }
}
