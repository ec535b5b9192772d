package unnamed;

import android.content.Intent;

import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.FirmalarActivity;

import java.util.Map;

/** "Kurye paylaşımı, kurye ücreti ve hesabı ›": firmanın kurye ekranını açar. */
public final class ShareSettingsAction implements Callable2 {
    public final FirmalarActivity activity;
    public final String code;
    public final Map firm;
    public final boolean isProfile;
    public final Map capabilities;

    public ShareSettingsAction(FirmalarActivity activity, String code, Map firm, boolean isProfile, Map capabilities) {
        this.activity = activity;
        this.code = code;
        this.firm = firm;
        this.isProfile = isProfile;
        this.capabilities = capabilities;
    }

    @Override
    public final Object call() {
        // The code goes under the empty key; a missing name arrives as "null", and "isteyebilir"
        // is true unless kurye is exactly false, so a missing entry allows it.
        Intent intent = new Intent(this.activity, FirmaKuryeActivity.class)
                .putExtra("", this.code)
                .putExtra("ad", String.valueOf(this.firm.get("ad")))
                .putExtra("profil", this.isProfile)
                .putExtra("isteyebilir", !DiffUtils.safeEquals(this.capabilities.get("kurye"), Boolean.FALSE));
        this.activity.startActivity(intent);
        return ServiceFactory.TYPE_TWO;
    }
}
