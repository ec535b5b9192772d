package unnamed;

import android.view.View;

import com.ixnolia.yonetici.TumPaketGecmisiActivity;

/** Sayfa düğmesi: o sayfayı ister. */
public final class IndexedClickListener implements View.OnClickListener {
    public final TumPaketGecmisiActivity activity;
    public final int index;
    public final byte kind;

    public IndexedClickListener(TumPaketGecmisiActivity activity, int index, byte kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // pageIndex is set first so that fetchPage loads this page.
        activity.pageIndex = index;
        activity.fetchPage();
    }
}
