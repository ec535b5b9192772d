package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ixnolia.yonetici.KuryelerActivity;

/** Kurye kartına uzun basılınca kuryeyi firmadan çıkarmayı sorar; onaylanınca kendi kuryesi arşive alınır, yan kuryenin bağı çözülür. */
public final class CourierLongClick implements View.OnLongClickListener {
    /**
     * Path of the firm's courier store; only its segments are reused below, so any query on it is
     * dropped.
     */
    public final DatabaseReference store;
    public final String firmaKodu;
    public final Courier courier;
    public final KuryelerActivity activity;

    public CourierLongClick(DatabaseReference store, String firmaKodu, Courier courier, KuryelerActivity activity) {
        this.store = store;
        this.firmaKodu = firmaKodu;
        this.courier = courier;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A courier without a name is shown by phone number.
        new AlertDialog.Builder(activity).setMessage((courier.name != null ? courier.name : courier.phone) + " firmadan çıkarılsın mı?")
                .setPositiveButton("Çıkar", courier.mainCourier ? new KuryeArchiveClickListener(courier, firmaKodu, new DatabaseNode(store.segments, null), activity)
                        : new KuryeArchiveClickListener(new DatabaseNode(store.segments, null), firmaKodu, courier, activity))
                .setNegativeButton("Vazgeç", null).show();
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
