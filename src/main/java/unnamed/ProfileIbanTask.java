/*
 * Runs one of two profile actions on a ProfilActivity, chosen by kind, and returns
 * ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.ProfilActivity;

import java.util.LinkedHashMap;

public final class ProfileIbanTask implements Callable2 {
    public final byte kind;
    public final ProfilActivity activity;
    public final String value;

    public ProfileIbanTask(ProfilActivity profilActivity, String value, byte b) {
        this.kind = b;
        this.activity = profilActivity;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Any kind other than 0 opens the IBAN edit dialog prefilled with value, passing a
            // ProfileCallback built with kind 7. value must be non-null, since its length is read.
            default: {
                LinkedHashMap labels = ProfilActivity.DOCUMENT_LABELS;
                this.activity.showEditDialog("IBAN", this.value.length() == 0 ? "" : this.value, 4096, new ProfileCallback(this.activity, (byte) 7));
                return ServiceFactory.TYPE_TWO;
            }
            case 0:
                // Kind 0 stores value as the activity's phone before launching the picker limited
                // to image MIME types.
                this.activity.phone = this.value;
                this.activity.documentPicker.launch2("image/*");
                return ServiceFactory.TYPE_TWO;
        }
    }
}
