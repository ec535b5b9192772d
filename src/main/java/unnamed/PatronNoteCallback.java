package unnamed;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixnolia.yonetici.PatronActivity;

/** Patron notu kaydı/silmesi: kind 3 başarılı, 4 hata. */
public final class PatronNoteCallback implements ActionHandler, FailureListener {
    public final byte kind;
    public final PatronActivity activity;

    public PatronNoteCallback(PatronActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // While the screen is finishing, no toast or view work is done.
        if (!this.activity.isFinishing()) {
            Toast.makeText(this.activity, "Not kaydedildi", Toast.LENGTH_SHORT).show();
            // Paneldeki özet kutusu (MenuNavigator "patron_ozeti" etiketiyle koyar) notlarla yeniden yüklenir
            LinearLayout ozet = (LinearLayout) this.activity.containerAna.findViewWithTag("patron_ozeti");
            // When no view carries the tag, only the toast is shown.
            if (ozet != null) {
                Formats.populateOverview(this.activity, this.activity.firmaId, ozet);
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        if (!this.activity.isFinishing()) {
            Toast.makeText(this.activity, "Not kaydedilemedi: ".concat(ErrorMessages.fromThrowable(e)), Toast.LENGTH_LONG).show();
        }
    }
}
