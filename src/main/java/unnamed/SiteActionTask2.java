/*
 * Callable2 that applies a SiteActivity change chosen by type, with value as its argument, and
 * always returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.SiteActivity;

import java.util.List;

public final class SiteActionTask2 implements Callable2 {
    public final byte type;
    public final SiteActivity activity;
    public final int value;

    public SiteActionTask2(SiteActivity siteActivity, int i, byte b) {
        this.type = b;
        this.activity = siteActivity;
        this.value = i;
    }

    @Override
    public final Object call() {
        byte type = this.type;
        int i2 = this.value;
        SiteActivity siteActivity = this.activity;
        switch (type) {
            case 0:
                // Type 0 removes the platform entry selected by value and redraws the list.
                siteActivity.platformler.remove(i2);
                siteActivity.renderPlatforms();
                return ServiceFactory.TYPE_TWO;
            default:
                // Other types store value as the discount percent. They then redraw from the
                // received platforms if those have loaded, otherwise through renderPlatforms.
                siteActivity.indirimYuzde = i2;
                List list = siteActivity.gelenPlatformlar;
                if (list != null) {
                    siteActivity.showPlatforms(list);
                    return ServiceFactory.TYPE_TWO;
                }
                siteActivity.renderPlatforms();
                return ServiceFactory.TYPE_TWO;
        }
    }
}
