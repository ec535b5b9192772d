package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.List;

/** "İleri" on a tutorial page: shows the next page; on the last one the tutorial ends and is marked seen. */
public final class TutorialPageListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Activity activity;
    public final List pages;

    public TutorialPageListener(int index, Activity activity, List pages) {
        this.index = index;
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // index is zero-based: with 3 pages, indices 0 and 1 advance and 2 ends the tutorial.
        // which is not read.
        if (index < pages.size() - 1) {
            CarouselBinder.showPage(index + 1, activity, pages);
        } else {
            // Son sayfada "Başla" da "Atla" gibi karşılamayı görüldü işaretler
            CarouselBinder.show("karsilama");
        }
    }
}
