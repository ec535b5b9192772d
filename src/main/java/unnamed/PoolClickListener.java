package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yonetici.HavuzEkleActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;

/** Havuz sekmesi: 4 kurye önerilerini açar/kapatır ve sekmeyi yeniden çizer, 5 havuza paket ekleme ekranını açar. */
public final class PoolClickListener implements View.OnClickListener {
    public final PaketYonetimActivity activity;
    public final byte kind;

    public PoolClickListener(PaketYonetimActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 5 toggles the suggestions.
        if (kind == 5) {
            activity.startActivity(new Intent(activity, HavuzEkleActivity.class));
            return;
        }
        activity.showAll = !activity.showAll;
        // Old content is removed first so the redraw doesn't stack on top of it.
        activity.getContentFrame().removeAllViews();
        PaketYonetimHelpersKt.showPoolContent(activity);
    }
}
