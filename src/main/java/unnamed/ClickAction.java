package unnamed;

import android.view.View;

import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.StokActivity;

import java.util.Map;

public final class ClickAction implements View.OnClickListener {
    public final byte kind;
    public final OzetActivity activity;

    public ClickAction(OzetActivity activity, byte kind) {
        this.kind = (byte) (kind);
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        byte kind = this.kind;
        OzetActivity activity = this.activity;

        switch (kind) {
            case 0:
                Map labels = OzetActivity.sourceLabels;

                Class screen = SiparislerActivity.class;
                String title = "Siparişler";
                activity.openScreen(screen, title);
                break;
            case 1:
                labels = OzetActivity.sourceLabels;

                screen = StokActivity.class;
                title = "Stok";
                activity.openScreen(screen, title);
                break;
            default:
                labels = OzetActivity.sourceLabels;

                activity.showCartTab();
        }

    }


}
