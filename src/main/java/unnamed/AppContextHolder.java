package unnamed;

import android.content.Context;

/** Uygulama bağlamı: YoneticiApp açılışta doldurur, oturum dosyası buradan bulunur. */
public abstract class AppContextHolder {
    /**
     * volatile, so a value set at startup is visible to other threads; null until set.
     */
    public static volatile Context appContext;
}
