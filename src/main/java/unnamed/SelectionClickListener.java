/*
 * Click handler that stores a fixed index into one of two activities and asks it to refresh.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import android.view.View;

import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;

/**
 * Seçilen indeksi hedef etkinliğe yazar ve ekranı yeniden doldurur.
 */
public final class SelectionClickListener
        implements View.OnClickListener {
    public final int index;
    public final BaseActivity target;
    public final byte kind;

    public SelectionClickListener(final BaseActivity window, final int index, final byte b) {
        this.kind = b;
        this.target = window;
        this.index = index;
    }

    @Override
    public final void onClick(final View view) {
        final byte kind = this.kind;
        final int index = this.index;
        final BaseActivity target = this.target;
        // Kind 0 targets OzetActivity and redraws the cart, while any other kind treats target as
        // TumPaketGecmisiActivity and fetches that page. The cast throws if kind and activity type
        // disagree. The index is written before the refresh so the refresh sees it.
        switch (kind) {
            default: {
                final TumPaketGecmisiActivity context = (TumPaketGecmisiActivity)target;
                context.pageIndex = index;
                context.fetchPage();
                return;
            }
            case 0: {
                final OzetActivity context2 = (OzetActivity)target;
                context2.selectedIndex = index;
                context2.renderCart();
                return;
            }
        }
    }
}
