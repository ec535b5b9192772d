package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.KuryelerActivity;

/**
 * After a courier is saved into the firm: reads the courier's account status (basvurular/<id>/durum)
 * and reports the result; a paused ("pasif") account is named in the message.
 */
public final class BooleanCallback implements Transformer {
    public final KuryelerActivity activity;
    public final boolean update;
    public final String courierName;
    public final String firmaKodu;
    public final String courierId;

    public BooleanCallback(KuryelerActivity activity, boolean update, String courierName, String firmaKodu, String courierId) {
        this.activity = activity;
        this.update = update;
        this.courierName = courierName;
        this.firmaKodu = firmaKodu;
        this.courierId = courierId;
    }

    @Override
    public final Object apply2(Object result) {
        // The save result itself is not used; only the courier's account status is read once.
        DatabasePaths.child(new DatabaseReference(EmptyList.INSTANCE, null), "basvurular", courierId, "durum")
                .readOnce(new ResponseHandler2(this, (byte) 3));
        return UnitValue.INSTANCE;
    }

    public final void onResult(boolean paused) {
        // The status arrives later. A finishing activity gets neither the toast nor the detail
        // screen.
        if (activity.isFinishing()) {
            return;
        }
        // For example, courierName "K" with update and paused gives "K güncellendi; kurye hesabı
        // pasif."
        String text = courierName + (update ? " güncellendi" : " eklendi") + (paused ? "; kurye hesabı pasif." : ".");
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        // Süreli: kuryenin detayı süreli çalışma penceresiyle açılır
        if (update) {
            // Only an update opens the detail screen. The courier id is passed as kuryeTel, and
            // anaMi and sureli are set true.
            activity.startActivity(new Intent(activity, KuryeDetayActivity.class).putExtra("firmaKodu", firmaKodu)
                    .putExtra("kuryeTel", courierId).putExtra("kuryeAd", courierName).putExtra("anaMi", true).putExtra("sureli", true));
        }
    }
}
