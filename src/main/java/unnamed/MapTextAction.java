package unnamed;

import android.net.Uri;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;

import java.util.Map;

/** Firmalar düğmeleri; kind gövdeyi seçer (0 site adresi, 1 bağlantıyı kes, 2/3 isteği onayla/reddet, 4 haritada). */
public final class MapTextAction implements Callable2 {
    public final byte kind;
    public final FirmalarActivity activity;
    public final Object first;
    public final Object second;

    public MapTextAction(FirmalarActivity activity, Object first, Object second, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        FirmalarActivity activity = this.activity;
        // Each kind casts first and second differently; the wrong types throw ClassCastException.
        switch (this.kind) {
            case 0:
                BaseActivity.inputDialog(activity, "Site adresi", "https://", (String) this.first, false, "Kaydet",
                        new OrderHandler(activity, (Map) this.second, (byte) 1));
                break;
            case 1:
                activity.confirm(((Map) this.first).get("ad") + " ile bağlantı kesilsin mi?", "Bağlantıyı kes",
                        new FirmalarActionHandler(activity, (String) this.second, (byte) 14));
                break;
            case 2:
            case 3:
                // Kind 2 approves and 3 rejects through the same call.
                activity.respondToRequest((String) this.first, (Map) this.second, this.kind == 2);
                break;
            default:
                Map shop = (Map) this.first;
                Object lat = shop.get("lat");
                Object lng = shop.get("lng");
                // Coordinates win when both are set, e.g. "40.1,29.5"; otherwise second is the
                // search text.
                String query = lat != null && lng != null ? lat + "," + lng : (String) this.second;
                // Uri.encode escapes commas and spaces, so the query stays one parameter.
                activity.openUrl("https://www.google.com/maps/search/?api=1&query=" + Uri.encode(query));
                break;
        }
        return ServiceFactory.TYPE_TWO;
    }
}
