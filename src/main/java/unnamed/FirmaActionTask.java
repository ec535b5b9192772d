/*
 * Runs one firm-related action for FirmalarActivity when call() is invoked, with the action chosen
 * by the actionType byte given at construction. Some branches send a named request with a JSON
 * body through the activity's postAndNotify or request, passing a confirmation text and a
 * follow-up handler. Others build a URL and hand it to openUrl, or record a reminder and dial.
 * Every branch returns ServiceFactory.TYPE_TWO, so the result carries no outcome; the effects
 * happen through the activity.
 */
package unnamed;

import android.net.Uri;

import com.ixnolia.yonetici.FirmalarActivity;

import org.json.JSONObject;

public final class FirmaActionTask implements Callable2 {
    /**
     * Values 0 to 5 pick a dedicated branch; any other value, negatives included, takes the
     * default branch.
     */
    public final byte actionType;
    public final FirmalarActivity activity;
    public final String number;
    public final String firmName;

    public FirmaActionTask(FirmalarActivity activity, String number, String firmName, byte actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.number = number;
        this.firmName = firmName;
    }

    @Override
    public final Object call() {
        // JSONObject.put declares a checked exception; it is rethrown unchanged.
        try {
            StringBuilder sb;
            switch (this.actionType) {
                case 0:
                    FirmalarActivity activity = this.activity;
                    JSONObject request = Errors.jsonOf("numara", this.number);
                    // The follow-up task is created on the same activity with action type 2.
                    final FirmalarActionTask firmalarActionTask = new FirmalarActionTask(activity, (byte) 2);
                    activity.postAndNotify("firma_listesine_ekle", request,
                            this.firmName.concat(" firmasına bağlantı isteği gönderildi."),
                            firmalarActionTask);
                    return ServiceFactory.TYPE_TWO;

                case 1:
                    FirmalarActivity activity2 = this.activity;
                    String firmName = this.firmName;
                    ActivityActionHandler2 handler = new ActivityActionHandler2(activity2, firmName, (byte) 1);
                    activity2.request("firma_katalogu_gor",
                            Errors.jsonOf("", this.number),
                            handler);
                    return ServiceFactory.TYPE_TWO;
                case 2:
                    // A non-empty DigitsHelper result chooses a chat link built from those
                    // characters; otherwise a mailto link addressed with firmName is built.
                    boolean active = FirmalarActivity.DigitsHelper(this.number).length() > 0;
                    String textParam = "&body=";
                    if (active) {
                        sb = new StringBuilder("https://wa.me/");
                        sb.append(FirmalarActivity.DigitsHelper(this.number));
                        // The chat link has no query yet, so the message starts one with ?text=.
                        // The mailto link has already opened its query with ?subject=, so the
                        // message is appended as &body=.
                        textParam = "?text=";
                    } else {
                        sb = Errors.builderOf("mailto:", this.firmName, "?subject=");
                        sb.append(Uri.encode("Çarşı Asistanı daveti"));
                    }
                    sb.append(textParam);
                    // The text goes through Uri.encode so spaces and non-ASCII letters survive
                    // inside the query.
                    sb.append(Uri.encode("Merhaba, siparişlerimizi Çarşı Asistanı üzerinden vermek istiyoruz. Ücretsiz kayıt olursanız siparişlerimiz doğrudan ekranınıza düşer, yolunu da birlikte izleriz: https://siparis.example/kayit"));
                    this.activity.openUrl(sb.toString());
                    return ServiceFactory.TYPE_TWO;
                case 3:
                    FirmalarActivity activity3 = this.activity;
                    final FirmalarActionHandler nameAction = new FirmalarActionHandler(activity3, this.firmName, (byte) 22);
                    JSONObject answer = new JSONObject();
                    JSONObject withNumber = answer.put("", this.number);
                    // put returns the same JSONObject, so accepted carries both the number entry
                    // and kabul=true.
                    JSONObject accepted = withNumber.put("kabul", true);
                    activity3.postAndNotify("ortak_havuz_daveti_yanitla", accepted, "Havuza katıldınız.", nameAction);
                    return ServiceFactory.TYPE_TWO;
                case 4:
                    FirmalarActivity activity5 = this.activity;
                    final FirmalarActionHandler requestAction = new FirmalarActionHandler(activity5, this.firmName, (byte) 7);
                    JSONObject joinRequest = Errors.jsonOf("", this.number);
                    activity5.postAndNotify("ortak_havuza_katil", joinRequest, "Katılma isteği gönderildi.", requestAction);
                    return ServiceFactory.TYPE_TWO;
                case 5:
                    FirmalarActivity activity7 = this.activity;
                    activity7.openUrl("https://wa.me/" + FirmalarActivity.DigitsHelper(this.number) + "?text="
                            + Uri.encode("Merhaba, sizden sipariş vermek istiyoruz."));
                    // The reminder is recorded after the link is opened, with number as the last
                    // argument.
                    this.activity.addReminder("", this.firmName, "whatsapp", this.number);
                    return ServiceFactory.TYPE_TWO;
                default:
                    FirmalarActivity activity8 = this.activity;
                    // Here number fills the second argument and firmName the fourth, the reverse
                    // of the reminder in the case above, and dial is given firmName.
                    activity8.addReminder("", this.number, "telefon", this.firmName);
                    this.activity.dial(this.firmName);
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original throwable leaves unchanged
     * even when it is checked. The RuntimeException return type only lets callers write throw, so
     * the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
