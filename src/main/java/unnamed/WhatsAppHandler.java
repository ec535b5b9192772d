package unnamed;

import android.net.Uri;

import com.ixnolia.yonetici.FirmalarActivity;

/** Firma kartındaki WhatsApp (0) ve arama (1) düğmeleri; iletişim hatırlatması da bırakır. */
public final class WhatsAppHandler implements Callable2 {
    public final byte kind;
    public final FirmalarActivity activity;
    public final String first;
    public final String second;
    public final String third;

    public WhatsAppHandler(FirmalarActivity activity, String first, String second, String third, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        // Any kind other than 0 takes the call path.
        if (this.kind == 0) {
            // first: WhatsApp numarası, second: firma kodu, third: firma adı
            this.activity.openUrl("https://wa.me/" + FirmalarActivity.DigitsHelper(this.first) + "?text="
                    + Uri.encode("Merhaba, sizden sipariş vermek istiyoruz."));
            // WhatsApp opens before the reminder is left. The call path below leaves the reminder
            // before dialing.
            this.activity.addReminder(this.second, this.third, "whatsapp", this.first);
        } else {
            // first: firma kodu, second: firma adı, third: telefon
            this.activity.addReminder(this.first, this.second, "telefon", this.third);
            // Dials the same number that was recorded with the reminder.
            this.activity.dial(this.third);
        }
        return ServiceFactory.TYPE_TWO;
    }
}
