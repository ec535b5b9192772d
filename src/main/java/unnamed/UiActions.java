package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.PatronActivity;

/** Hub özet kartı: kind 0 firmanın "Günün özeti" ekranını açar, kind 1 firmaya yeni not yazdırır. */
public final class UiActions implements View.OnClickListener {
    public final byte kind;
    public final PatronActivity activity;
    public final String firma;

    public UiActions(byte kind, PatronActivity activity, String firma) {
        this.kind = kind;
        this.activity = activity;
        this.firma = firma;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 falls through to the note dialog for the same firm.
        if (kind == 0) {
            // The firm code goes as the "firmaKodu" extra and the title is fixed.
            activity.startActivity(new Intent(activity, OzetActivity.class).putExtra("firmaKodu", firma).putExtra("baslik", "Günün özeti"));
            return;
        }
        PatronNotes.showNoteDialog(activity, firma, null);
    }
}
