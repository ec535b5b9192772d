package unnamed;

import com.ixnolia.yonetici.StokTelefonKaydiActivity;

// mode 0: kayıt yapılamadı; diğer: metin çözülemedi. Hata ekrandaki bilgi satırında gösterilir.
public final class StockPhoneErrorUpdate implements Runnable {
    public final StokTelefonKaydiActivity activity;
    public final Exception error;
    public final byte mode;

    public StockPhoneErrorUpdate(StokTelefonKaydiActivity activity, Exception error, byte mode) {
        this.activity = activity;
        this.error = error;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // The error can arrive after the screen is left, so nothing is shown then.
        if (activity.isFinishing()) {
            return;
        }
        // Any mode other than 0 means the text could not be decoded.
        activity.showInfo((mode == 0 ? "Kaydedilemedi: " : "Çözülemedi: ") + error.getMessage(), true);
    }
}
