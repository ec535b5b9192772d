/*
 * Smoothly scrolls a scroll view until a given layout's top edge reaches the top of the viewport.
 * Kind chooses whose static label map is read first: 0 reads one activity's map, and any other
 * value reads the other's.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.util.Map;

public final class ScrollToTopTask implements Runnable {
    public final byte kind;
    public final LinearLayout layout;
    public final ScrollView scrollView;

    public ScrollToTopTask(ScrollView scrollView, LinearLayout layout, byte kind) {
        this.kind = kind;
        this.scrollView = scrollView;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Aktivite sınıfının statik alanına erişim (sınıfın başlatılmasını tetikler)
                Map labels = OzetActivity.sourceLabels;
                ScrollView targetScrollView = this.scrollView;
                LinearLayout targetLayout = this.layout;
                // getTop is measured from the layout's parent, so it matches the needed offset
                // only when that parent is the scrolled content; before layout it is 0, which
                // scrolls to the very top.
                targetScrollView.smoothScrollTo(0, targetLayout.getTop());
                return;
            }

            default: {
                // Aktivite sınıfının statik alanına erişim (sınıfın başlatılmasını tetikler)
                Map labels = SiparisKasasiActivity.sourceLabels;
                ScrollView targetScrollView = this.scrollView;
                LinearLayout targetLayout = this.layout;
                targetScrollView.smoothScrollTo(0, targetLayout.getTop());
                return;
            }
        }
    }

}
