package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.PatronAyarlarActivity;

import java.util.List;
import java.util.Map;

/**
 * firma_havuz_durumu yanıtı: durum alanı gösterilir; firma havuza üye (yönetici değil) ise
 * davet/yönetim görünümleri gizlenir.
 */
public final class HavuzListener implements ActionHandler {
    public final byte kind;
    public final PatronAyarlarActivity activity;
    public final LinearLayout area;
    public final List managementViews;
    public final String firmaKodu;

    public HavuzListener(PatronAyarlarActivity activity, LinearLayout area, List managementViews, String firmaKodu, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.area = area;
        this.managementViews = managementViews;
        this.firmaKodu = firmaKodu;
    }

    @Override
    public final void onSuccess(Object result) {
        // A reply that is not a map, or one that arrives while finishing, is ignored, and the area
        // stays as it was.
        if (this.activity.isFinishing() || !(result instanceof Map)) {
            return;
        }
        Map map = (Map) result;
        Object rol = map.get("rol");
        Object havuz = map.get("havuzAdi");
        this.area.removeAllViews();
        TextView text = new TextView(this.activity);
        // Any rol other than "uye", null included, is labelled yönetici.
        text.setText(havuz == null ? "Bir ortak havuza bağlı değilsiniz." : "Ortak havuz: " + havuz + (DiffUtils.safeEquals(rol, "uye") ? " (üye)" : " (yönetici)"));
        this.area.addView(text);
        this.area.setVisibility(View.VISIBLE);
        // Management views are hidden only for "uye". A firm with no pool and no rol keeps them
        // visible.
        int gorunum = DiffUtils.safeEquals(rol, "uye") ? View.GONE : View.VISIBLE;
        for (Object v : this.managementViews) {
            ((View) v).setVisibility(gorunum);
        }
    }
}
