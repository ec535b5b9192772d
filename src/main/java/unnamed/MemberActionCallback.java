package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Havuz kartındaki üye düğmeleri. 0 üyeyi çıkarır (üye, havuz), 1/2 katılma isteğini kabul eder ya
 * da reddeder, 3 gönderilen daveti geri alır (havuz, bekleyen), 4 havuzdan ayrılır (havuz, havuz no).
 */
public final class MemberActionCallback implements Callable2 {
    public final byte kind;
    public final PoolScreenBase screen;
    public final Object first;
    public final Object second;

    public MemberActionCallback(PoolScreenBase screen, Object first, Object second, byte kind) {
        this.kind = kind;
        this.screen = screen;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        // JSONObject.put declares JSONException; it is rethrown unchecked.
        try {
            PoolScreenBase screen = this.screen;
            switch (this.kind) {
                case 0: {
                    Map member = (Map) this.first;
                    // The last argument is the message shown on success.
                    screen.sendRequest("ortak_havuz_uye_cikar", new JSONObject().put("havuz", this.second).put("firma", member.get("firma")), "Üye çıkarıldı.");
                    break;
                }
                case 1:
                case 2: {
                    Map pending = (Map) this.second;
                    // Kind 1 sends kabul true and kind 2 false under the same request name.
                    boolean kabul = this.kind == 1;
                    screen.sendRequest("ortak_havuz_istegi_yanitla", new JSONObject().put("havuz", this.first).put("firma", pending.get("firma")).put("kabul", kabul), kabul ? "İstek kabul edildi." : "İstek reddedildi.");
                    break;
                }
                case 3: {
                    Map pending = (Map) this.second;
                    screen.sendRequest("ortak_havuz_daveti_geri_al", new JSONObject().put("havuz", this.first).put("firma", pending.get("firma")), "Davet geri alındı.");
                    break;
                }
                default:
                    // Kind 4 and any other value leave the pool named by second.
                    screen.sendRequest("ortak_havuzdan_ayril", new JSONObject().put("havuz", this.second), "Havuzdan ayrıldınız.");
                    break;
            }
            return ServiceFactory.TYPE_TWO;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
