package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.PaketYonetimActivity;

/** Paket düzeni yazıldı (task tamamlandı): sonucu bildirir; ekranın modu paketDuzeni dinleyicisiyle güncellenir. */
public final class SetAutoModeCallback implements Transformer {
    public final PaketYonetimActivity activity;
    public final boolean otomatik;
    public final String companyCode;
    public final byte kind;

    public SetAutoModeCallback(PaketYonetimActivity activity, boolean otomatik, String companyCode, byte kind) {
        this.activity = activity;
        this.otomatik = otomatik;
        this.companyCode = companyCode;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object result) {
        AsyncResult task = (AsyncResult) result;
        if (task.isSuccessful()) {
            Toast.makeText(activity, otomatik ? "Otomatik dağıtım açıldı" : "Yönetici dağıtımına geçildi", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, ErrorMessages.fromThrowable(task.getException()), Toast.LENGTH_LONG).show();
        }
        return UnitValue.INSTANCE;
    }
}
