package unnamed;

import com.ixnolia.yonetici.HavuzBolgeleriActivity;

/**
 * Bölgeler ekranı: kurum verisi gelince ekranı çizer, gelmezse bildirir; harita ekranından dönen sonuç
 * (Intent) o an beklenen bölge işine (zoneCallback) gider.
 */
public final class LoadListener implements ActionHandler, FailureListener, EventListener {
    public final HavuzBolgeleriActivity activity;

    public LoadListener(HavuzBolgeleriActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // Draws the screen from the loaded data through the kind 0 callback.
        new PoolRegionCallback(activity, (byte) 0).apply2(result);
    }

    @Override
    public final void onFailure(Exception e) {
        activity.showToast("Bölgeler yüklenemedi: " + e.getMessage());
    }

    @Override
    public final void onEvent(Object event) {
        ActivityResultData sonuc = (ActivityResultData) event;
        Transformer is = activity.zoneCallback;
        // A result with no data, or one that arrives while no zone task waits, is dropped.
        if (is != null && sonuc.data != null) {
            is.apply2(sonuc.data);
        }
    }
}
