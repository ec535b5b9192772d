package unnamed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;

import com.ixnolia.yonetici.PaketDuzeniActivity;
import com.ixnolia.yonetici.R;

import java.util.LinkedHashMap;
import java.util.Map;

/** Paket düzeni ekranının "Kaydet" düğmesi: düzen, en çok paket ve iki anahtar firmaya birlikte yazılır. */
public final class SaveClickListener implements View.OnClickListener {
    public final RadioGroup rg;
    public final DbRef kok;
    public final String kod;
    public final PackageLimit max;
    public final Switch bekleyen;
    public final Switch serbestMesai;
    public final PaketDuzeniActivity activity;

    public SaveClickListener(RadioGroup rg, DbRef kok, String kod, PackageLimit max, Switch bekleyen, Switch serbestMesai, PaketDuzeniActivity activity) {
        this.rg = rg;
        this.kok = kok;
        this.kod = kod;
        this.max = max;
        this.bekleyen = bekleyen;
        this.serbestMesai = serbestMesai;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int secili = rg.getCheckedRadioButtonId();
        // Any other id, including -1 when nothing is checked, saves "yonetici".
        String duzen = secili == R.id.radioOtomatik ? "otomatik" : secili == R.id.radioKurye ? "kurye" : "yonetici";
        Map degerler = new LinkedHashMap();
        degerler.put("paketDuzeni", duzen);
        degerler.put("maxPaketSayisi", max.value);
        degerler.put("bekleyenPaketGizle", bekleyen.isChecked());
        degerler.put("serbestMesaiAcabilir", serbestMesai.isChecked());
        // One update call sends all four values together; success and failure each show a toast.
        kok.child("firmalar").child(kod).update(degerler)
                .addOnSuccess(result -> Toast.makeText(activity, "Kaydedildi", Toast.LENGTH_SHORT).show())
                .addOnFailure(e -> Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show());
    }
}
