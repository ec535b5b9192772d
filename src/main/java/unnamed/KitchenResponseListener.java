package unnamed;

import android.view.View;

import com.ixnolia.yonetici.MutfakActivity;

import java.util.Map;

/**
 * Answers of the kitchen panel: 0 the panel data, 1 a failed request (shown in the error line),
 * 2 the device permission with the panel settings (the device's ozellikler), with which the panel is redrawn.
 */
public final class KitchenResponseListener implements ActionHandler, FailureListener {
    public final MutfakActivity activity;
    public final byte kind;

    public KitchenResponseListener(MutfakActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        MutfakActivity a = this.activity;
        if (a.isFinishing()) {
            return;
        }
        Map map = result instanceof Map ? (Map) result : null;
        if (kind == 2) {
            Object ayarlar = map != null ? map.get("ozellikler") : null;
            a.ayarlar = ayarlar instanceof Map ? (Map) ayarlar : null;
            a.renderHeader();
            // the poll has read the panel: the last data is redrawn with the settings (a second read could land after a change)
            if (a.sonVeri != null) a.applyOrdersData(a.sonVeri);
        } else {
            // an empty panel ({istasyonlar: [], siparisler: []}) is read as null: it is drawn as no orders
            a.applyOrdersData(map != null ? map : EmptyMap.INSTANCE);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        MutfakActivity a = this.activity;
        if (a.isFinishing()) {
            return;
        }
        a.hata.setText(e.getMessage() == null ? "Bağlantı hatası" : e.getMessage());
        a.hata.setVisibility(View.VISIBLE);
    }
}
