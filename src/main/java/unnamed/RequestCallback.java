/*
 * Callback pair for a request-list load. Both methods first check isFinishing and then replace
 * every child view of istekler, so results never stack up across loads.
 */
package unnamed;

import com.ixnolia.yonetici.AraciFirmaActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.List;
import java.util.Map;

/** Aracıya gönderilen isteklerin (firma_araci_istekleri) sonucu: başarıda liste yazılır, hatada bildirilir. */
public final class RequestCallback implements ActionHandler, FailureListener {
    public final AraciFirmaActivity activity;

    public RequestCallback(AraciFirmaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        AraciFirmaActivity a = this.activity;
        if (a.isFinishing()) {
            return;
        }
        a.istekler.removeAllViews();
        List istekler = BaseActivity.toMapList(result);
        if (istekler.isEmpty()) {
            a.istekler.addView(a.makeLabel("İstek yok.", null));
            return;
        }
        for (Object o : istekler) {
            Map istek = (Map) o;
            // The status is looked up in DURUM_ETIKETLERI as a label and color pair. An unknown
            // status adds no suffix and no color.
            Pair2 durum = (Pair2) AraciFirmaActivity.DURUM_ETIKETLERI.get(istek.get("durum"));
            // Fields come from the nested veri map when present, otherwise from the request map
            // itself.
            Map veri = istek.get("veri") instanceof Map ? (Map) istek.get("veri") : istek;
            // Example: adet 3.0 gives 3 kurye. A fractional value is truncated by the int cast, so
            // 2.7 shows as 2.
            String metin = BaseActivity.formatDateTime(veri.get("bas")) + " – " + BaseActivity.formatTime(veri.get("bit"))
                    + " · " + (int) BaseActivity.toDouble(veri.get("adet")) + " kurye"
                    + (durum != null ? " · " + durum.first : "");
            a.istekler.addView(a.makeLabel(metin, durum != null ? (Integer) durum.second : null));
        }
    }

    @Override
    public final void onFailure(Exception e) {
        if (!activity.isFinishing()) {
            activity.istekler.removeAllViews();
            // String.valueOf turns a missing message into the text null.
            activity.istekler.addView(activity.makeLabel(String.valueOf(e.getMessage()), null));
        }
    }
}
