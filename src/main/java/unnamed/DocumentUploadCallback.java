package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.ProfilActivity;

/** İşletme belgesi kaydedildi: bildirilir ve profil yeniden yüklenir. */
public final class DocumentUploadCallback implements ActionHandler {
    public final byte kind;
    public final ProfilActivity activity;
    public final String belge;

    public DocumentUploadCallback(ProfilActivity activity, String belge, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.belge = belge;
    }

    @Override
    public final void onSuccess(Object result) {
        ProfilActivity activity = this.activity;
        // The save may finish after the screen closes; then nothing is shown or reloaded.
        if (activity.isFinishing()) {
            return;
        }
        // A key with no label shows the raw key in the toast.
        Object label = ProfilActivity.DOCUMENT_LABELS.get(this.belge);
        Toast.makeText(activity, (label == null ? this.belge : label) + " kaydedildi", Toast.LENGTH_SHORT).show();
        activity.loadProfile();
    }
}
