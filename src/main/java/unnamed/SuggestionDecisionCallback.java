package unnamed;

import com.ixnolia.yonetici.AsistanActivity;

import java.util.Map;

/**
 * Öneri onaylanınca: kind 0 mesai programı, kind 5 atama kuralı, kind 6 kurye mesajı kaydedildi
 * der ve paneli yeniler.
 */
public final class SuggestionDecisionCallback implements Callable2 {
    public final AsistanActivity activity;
    public final Map data;
    public final byte kind;

    public SuggestionDecisionCallback(AsistanActivity activity, Map data, byte kind) {
        this.activity = activity;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        String text;
        // Kinds 3 and 4 also have their own text; any other kind, 6 included, gives the courier
        // message.
        switch (this.kind) {
            case 0:
                text = "Mesai programı kaydedildi.";
                break;
            case 3:
                text = "Otomatik dağıtım açıldı.";
                break;
            case 4:
                text = "İlan onaylandı.";
                break;
            case 5:
                // maxPaketSayisi is cut to a whole number, e.g. 4.0 shows as "4 paket".
                text = "Atama kuralı kaydedildi: en çok " + (int) com.ixnolia.yonetici.BaseActivity.toDouble(this.data.get("maxPaketSayisi")) + " paket.";
                break;
            default:
                text = "Mesaj kuryeye gönderildi.";
                break;
        }
        this.activity.showErrorAndReload(text);
        return ServiceFactory.TYPE_TWO;
    }
}
