package unnamed;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.Map;

/**
 * Ayarlar ekranının küçük geri çağrıları. Sayı tutuculu olanlar (kind 0-5) hakediş günü alanındaki
 * sayıyı tutucuya yazar; ekranlı olan (kind 0) cari talebi gidince formu kapatır; yalnız tutucu ve
 * ekranla kurulan, kullanım bedeli kademelerini yazıya çevirir (tutucu önceki kademenin üst sınırını taşır).
 */
public final class SettingsCallback implements Transformer {
    public final byte kind;
    public final ChangeCollector collector;
    public final Callable2 onDone;
    public final AyarlarActivity activity;

    public SettingsCallback(ChangeCollector collector, byte kind) {
        this.kind = kind;
        this.collector = collector;
        this.onDone = null;
        this.activity = null;
    }

    public SettingsCallback(Callable2 onDone, AyarlarActivity activity, byte kind) {
        this.kind = kind;
        this.collector = null;
        this.onDone = onDone;
        this.activity = activity;
    }

    public SettingsCallback(ChangeCollector collector, AyarlarActivity activity) {
        // Only this constructor sets kind 6, with both collector and activity set.
        this.kind = 6;
        this.collector = collector;
        this.onDone = null;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object o) {
        // The branch is chosen by which fields are null, not by kind; this one needs a Number and
        // truncates it, e.g. 2.9 gives 2.
        if (activity == null) {
            collector.value = ((Number) o).intValue();
            return ServiceFactory.TYPE_TWO;
        }
        if (collector == null) {
            onDone.call();
            activity.showToast("Talep gönderildi.");
            activity.renderSettings();
            return ServiceFactory.TYPE_TWO;
        }
        // Tiers must be formatted in ascending order: from 0, paket 50 gives "1–50 paket", then
        // paket 100 gives "51–100", and a tier without paket gives "101+ paket".
        Map kademe = (Map) o;
        int alt = collector.value + 1;
        Object ust = kademe.get("paket");
        String bedel = BaseActivity.formatAmount(kademe.get("bedel"));
        if (ust == null) {
            return alt + "+ paket: " + bedel;
        }
        collector.value = (int) BaseActivity.toNumber(ust);
        return alt + "–" + collector.value + " paket: " + bedel;
    }
}
