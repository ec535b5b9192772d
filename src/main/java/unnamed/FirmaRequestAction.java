package unnamed;

import com.ixnolia.yonetici.FirmalarActivity;

/** Ortak havuza katılma isteği gönderilince firmanın bilgisini yeniler. */
public final class FirmaRequestAction implements Callable2 {
    public final byte kind;
    public final FirmalarActivity activity;
    public final String firmName;

    public FirmaRequestAction(FirmalarActivity activity, String firmName, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.firmName = firmName;
    }

    @Override
    public final Object call() {
        this.activity.loadCompanyData(this.firmName);
        return ServiceFactory.TYPE_TWO;
    }
}
