package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Sonuç bekleyen başlatmaların kaydı: her anahtara bir istek kodu, bir sözleşme ve bir geri çağrı.
 * Başlatmayı alt sınıf yapar (b); gelen sonuç dispatchResult ile geri çağrıya gider.
 */
public abstract class ResultRegistry {
    public final Map b = new HashMap();       // istek kodu -> anahtar
    public final Map c = new HashMap();       // anahtar -> istek kodu
    public final ArrayList e = new ArrayList(); // başlatılmış, sonucu beklenen anahtarlar
    public final Map f = new HashMap();       // anahtar -> CallbackEntry
    public final Map g = new HashMap();       // geri çağrısı yokken gelen çözülmüş sonuçlar
    public final Map h = new HashMap();       // geri çağrısı yokken gelen ham sonuçlar

    /** İsteği başlatır (ya da hazır sonucu gönderir). */
    public abstract void b(int requestCode, ActivityOptions contract, Object input);

    public final ContractLauncher register(String key, Object contract, Object callback) {
        if (!c.containsKey(key)) {
            // Codes start at 65536 and grow with the map size, e.g. the third new key gets 65538;
            // a known key keeps its code.
            int requestCode = 65536 + b.size();
            b.put(requestCode, key);
            c.put(key, requestCode);
        }
        // Re-registering replaces the callback and contract but never the request code.
        f.put(key, new CallbackEntry((EventListener) callback, (ActivityOptions) contract));
        return new ContractLauncher(this, key, (ActivityOptions) contract, (byte) 0);
    }

    /** Bu kayda ait bir istek koduysa sonucu geri çağrıya verir ve true döner. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) b.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = (CallbackEntry) f.get(key);
        // Delivered only if a callback exists and the key awaits a result; the key then stops
        // waiting.
        if (entry != null && e.contains(key)) {
            entry.callback.onEvent(entry.contract.parseResult(resultCode, data));
            e.remove(key);
        } else {
            // Otherwise the raw result is parked in h, replacing any parsed one in g.
            g.remove(key);
            h.put(key, new ActivityResultData(resultCode, data));
        }
        return true;
    }
}
