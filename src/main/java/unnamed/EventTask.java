/*
 * Handles a successful status response by filtering the reported actions, recording the open state
 * in SharedPreferences and, when there is something to show, opening an AlertDialog on the owning
 * PatronActivity. The untyped constructor fields carry the activity, the preferences and the
 * dismiss key. onSuccess casts them back, so callers must pass objects of those types or a
 * ClassCastException follows. Response entries are checked type by type, so malformed data is
 * dropped instead of throwing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.ixnolia.yonetici.PatronActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * otomatik_durumum yanıtı: panel açılınca, yapay zekânın patron yokken yaptığı işlemler
 * (delay'den sonrakiler) diyalogla gösterilir.
 */
public final class EventTask implements ActionHandler {
    @Override
    public void onSuccess(Object advice) {
        PatronActivity act = (PatronActivity) owner;
        SharedPreferences prefs = (SharedPreferences) items;
        String dismissKey = (String) callback;
        if (!(advice instanceof Map)) advice = null;
        Map adviceMap = (Map) advice;
        // A non-Map response or a finishing activity ends the call before preferences are touched
        // or a dialog is built.
        if (adviceMap == null) return;
        if (act.isFinishing()) return;

        // Bozuk veriyi filtrele
        Object rawIslemler = adviceMap.get("islemler");
        List islemler = rawIslemler instanceof List ? (List) rawIslemler : null;
        // A missing or non-List islemler value counts as no actions, and non-Map elements are
        // skipped in the loop.
        if (islemler == null) islemler = EmptyList.EMPTY;
        Iterable islemlerIt = islemler;
        List islemlerList = new ArrayList();
        for (Object o : islemlerIt) {
            Object o2;
            if (!(o instanceof Map)) o2 = null;
            else o2 = o;
            Map m = (Map) o2;
            if (m != null) islemlerList.add(m);
        }

        // Sadece zamanı eşikten büyük olan işlemleri göster
        List islemlerListNetTime = new ArrayList();
        for (Object o : islemlerList) {
            double sn;
            Double sn2;

            Map m = (Map) o;
            Object zaman = m.get("zaman");
            Number n1;
            if (zaman instanceof Number) n1 = (Number) zaman;
            else n1 = null;
            if (n1 != null) {
                sn = n1.doubleValue();
            } else {
                if (zaman != null) {
                    String zVal = zaman.toString();
                    if (zVal != null)
                        sn2 = NumberParser.toDoubleOrNull(zVal);
                    else sn2 = null;
                } else sn2 = null;
                // zaman may be a Number or text, and unparsable or missing values become 0.0. For
                // example, "150" parses to 150.0, while an absent value never passes a
                // non-negative delay.
                sn = sn2 != null ? sn2.doubleValue() : 0.0;
            }
            // An entry is kept only when its time is strictly greater than delay and it is not
            // marked basladi, so a time equal to delay is excluded.
            if (sn > delay
                    && !DiffUtils.safeEquals(m.get(""), "basladi")) {
                islemlerListNetTime.add(o);
            }
        }

        // acik durumunu tercihlere kaydet
        boolean acik = DiffUtils.safeEquals(adviceMap.get("acik"), Boolean.TRUE);
        // The timestamp is stored when acik is true and removed otherwise, so the preference
        // reflects only the latest response.
        if (acik) {
            prefs.edit().putLong("", System.currentTimeMillis()).apply();
        } else {
            prefs.edit().remove("").apply();
        }

        // Hiç kullanıcıya gösterilecek şey yoksa diyalog açma
        boolean halenAcikMi = DiffUtils.safeEquals(adviceMap.get("acik"), Boolean.TRUE);
        boolean yorumVar = DiffUtils.safeEquals(adviceMap.get("seviye"), "");
        // When acik is not true, both halves hold and the dialog always opens. When acik is true,
        // it opens only if the filtered list is non-empty and the seviye check fails.
        if (!((!halenAcikMi || !yorumVar)
                && (!islemlerListNetTime.isEmpty() || !DiffUtils.safeEquals(adviceMap.get("acik"), Boolean.TRUE))))
            return;

        StringBuilder msg = new StringBuilder();
        Object obj1 = adviceMap.get("");
        String aciklama= obj1 instanceof String ? (String) obj1 : null;
        if(aciklama != null){
            if (StringUtils2.isBlank(aciklama))
                aciklama= null;

            if(aciklama!= null){
                msg.append(aciklama).append("\n\n");
            }
        }

        if (islemlerListNetTime.isEmpty()) {
            msg.append("Bu arada bir işlem yapmadı.");
        } else {
            // At most the first 20 kept entries are listed, one aciklama per line.
            List shownList = CollectionUtils.take(islemlerListNetTime, 20);
            for (Object obj2 : shownList) {
                Map m2 = (Map) obj2;
                msg.append("").append(m2.get("aciklama")).append("\n");
            }
        }
        String message = msg.toString();

        AlertDialog.Builder dialog = new AlertDialog.Builder(act)
                .setTitle("Siz yokken yapay zekâ")
                .setMessage(message);

        // Only the open state offers three choices. The neutral and negative listeners receive the
        // dismiss key, and the negative one also gets the preferences.
        if (DiffUtils.safeEquals(adviceMap.get("acik"), Boolean.TRUE)) {
            dialog.setPositiveButton("Tam kontrolde devam", null);
            dialog.setNeutralButton("Yarı kontrole geç", new DialogActionListener(act, dismissKey, (byte) 10));
            dialog.setNegativeButton("Kapat, ben devralıyorum", new ActionClickListener4(act, dismissKey, prefs, (byte) 13));
        } else {
            dialog.setPositiveButton("Tamam", null);
        }
        dialog.show();
    }

    public final byte kind;
    public final Object owner;
    public final Object items;
    public final Object callback;
    /**
     * Threshold compared against each entry's zaman value, in the same units.
     */
    public final long delay;

    public EventTask(Object owner, Object items, final long initialDelay, Object callback, final byte n) {
        this.kind = n;
        this.owner = owner;
        this.items = items;
        this.delay = initialDelay;
        this.callback = callback;
    }
}
