package unnamed;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.Map;

/**
 * platform_reddetme_durumu yanıtı: paketin platformu (platformKey) için reddetme açıksa silme
 * penceresi "Platformda reddet" seçeneğiyle açılır.
 */
public final class PlatformRejectionCallback implements ActionHandler {
    public final PaketYonetimActivity activity;
    public final PoolOrder order;
    public final String platformKey;

    public PlatformRejectionCallback(PaketYonetimActivity activity, PoolOrder order, String platformKey) {
        this.activity = activity;
        this.order = order;
        this.platformKey = platformKey;
    }

    @Override
    public final void onSuccess(Object result) {
        // No dialog is shown on an activity that is closing.
        if (activity.isFinishing()) {
            return;
        }
        // Only a Boolean true under platformKey enables rejection. A missing key, a non-map result
        // or the string "true" gives false.
        Map map = result instanceof Map ? (Map) result : null;
        boolean open = map != null && Boolean.TRUE.equals(map.get(platformKey));
        PaketYonetimHelpersKt.showDeleteDialog(activity, order, open);
    }
}
