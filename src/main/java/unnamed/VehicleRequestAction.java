package unnamed;

import com.ixnolia.yonetici.FirmalarActivity;

import org.json.JSONObject;

/** Araç talebi düğmeleri: 0 onayla, 1 reddet, 2 geri al; sonra firmanın verisi yeniden yüklenir. */
public final class VehicleRequestAction implements Callable2 {
    public final byte kind;
    public final FirmalarActivity activity;
    public final long id;
    public final String code;

    public VehicleRequestAction(FirmalarActivity activity, long id, String code, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.id = id;
        this.code = code;
    }

    @Override
    public final Object call() {
        // her düğmenin yenilemesi FirmalarActionHandler'ın ayrı bir türü (gövdeleri aynı: loadCompanyData)
        FirmalarActionHandler reload = new FirmalarActionHandler(this.activity, this.code, (byte) (this.kind == 0 ? 6 : this.kind == 1 ? 3 : 2));
        if (this.kind == 2) {
            this.activity.postAndNotify("arac_talebi_geri_al", Errors.jsonOf("iid", this.id), "Talep geri alındı.", reload);
        } else {
            // Approve and reject share one call and differ only in the onay flag and the message.
            boolean onay = this.kind == 0;
            try {
                this.activity.postAndNotify("arac_talebi_yanitla", new JSONObject().put("iid", this.id).put("onay", onay),
                        onay ? "Onaylandı." : "Reddedildi.", reload);
            } catch (org.json.JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return ServiceFactory.TYPE_TWO;
    }
}
