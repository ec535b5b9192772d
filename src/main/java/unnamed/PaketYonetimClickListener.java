package unnamed;

import android.view.View;

import com.ixnolia.yonetici.PaketYonetimActivity;

/** Paket yönetimi: 0 yenile (açık sekmeyi yeniden kurar), 1 havuz, 2 hazır, 3 dağıtım sekmesi. */
public final class PaketYonetimClickListener implements View.OnClickListener {
    public final PaketYonetimActivity activity;
    public final byte kind;

    public PaketYonetimClickListener(PaketYonetimActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 rebuilds through PackageActionTask instead of switching tabs. Every kind above 2
        // opens the distribution tab.
        switch (kind) {
            case 0:
                new PackageActionTask(activity, (byte) 0).call();
                return;
            case 1:
                activity.selectTab("havuz");
                return;
            case 2:
                activity.selectTab("hazir");
                return;
            default:
                activity.selectTab("dagitim");
        }
    }
}
