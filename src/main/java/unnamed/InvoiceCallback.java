package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;

import org.json.JSONObject;

/**
 * Açık/kapalı ayarı ya da esnaf/sigortalı ücret kartının sonucu; kind dalı seçer.
 * 0, 1: sunucu ayarı kaydetti (asistan paylaşımı, özel paket). 3: kurye payı kartındaki düzen kaydedilir.
 */
public final class InvoiceCallback implements Transformer {
    public final byte kind;
    public final BaseActivity activity;
    public final boolean flag;

    public InvoiceCallback(BaseActivity activity, boolean flag, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final Object apply2(Object result) {
        try {
            // Kind 3 receives the layout from the card. The flag is sent as esnaf, which tells
            // which fee card the layout belongs to.
            if (kind == 3) {
                FirmaKuryeActivity firmaKurye = (FirmaKuryeActivity) activity;
                JSONObject body = new JSONObject().put("", firmaKurye.getCompanyId()).put("esnaf", flag).put("duzen", (JSONObject) result);
                firmaKurye.sendRequest("firma_kurye_payi_kaydet", body, "Kaydedildi.", new FirmaKuryeTask(firmaKurye, (byte) 14));
                return ServiceFactory.TYPE_TWO;
            }
            // Every other kind only reports. The flag is the new state, shown as opened or closed.
            Toast.makeText(activity, flag ? "Açıldı." : "Kapatıldı.", Toast.LENGTH_SHORT).show();
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
