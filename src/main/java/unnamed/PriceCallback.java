package unnamed;

import com.ixnolia.yonetici.KiralamaActivity;

/** Kiralama (0) ya da fiyatları (1) kaydedilince formu kapatır, bildirir ve ekranı yeniden yükler. */
public final class PriceCallback implements Transformer {
    public final byte kind;
    public final Callable2 onDone;
    public final KiralamaActivity activity;

    public PriceCallback(Callable2 onDone, KiralamaActivity activity, byte kind) {
        this.kind = kind;
        this.onDone = onDone;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object result) {
        // The form closes first, and only then does the toast show and the screen reload.
        onDone.call();
        // Any kind other than 0 gets the prices message.
        activity.showToast(kind == 0 ? "Kiralama kaydedildi." : "Fiyatlar kaydedildi.");
        activity.loadAll();
        return ServiceFactory.TYPE_TWO;
    }
}
