package unnamed;

import android.net.Uri;

import com.ixnolia.yonetici.FirmalarActivity;

import org.json.JSONObject;

public final class FirmaActionTask implements Callable2 {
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
                    final byte b = (byte) 2;
                    JSONObject height = Errors.jsonOf("numara", this.number);
                    String str = this.firmName;
                    final FirmalarActionTask firmalarActionTask = new FirmalarActionTask(activity, b);
                    activity.postAndNotify("firma_listesine_ekle", height,
                            str.concat(" firmasına bağlantı isteği gönderildi."),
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
                    boolean active = FirmalarActivity.DigitsHelper(this.number).length() > 0;
                    String str1 = "&body=";
                    if (active) {
                        sb = new StringBuilder("https://wa.me/");
                        sb.append(FirmalarActivity.DigitsHelper(this.number));
                        str1 = "?text=";
                    } else {
                        sb = Errors.builderOf("mailto:", this.firmName, "?subject=");
                        sb.append(Uri.encode("Çarşı Asistanı daveti"));
                    }
                    sb.append(str1);
                    sb.append(Uri.encode("Merhaba, siparişlerimizi Çarşı Asistanı üzerinden vermek istiyoruz. Ücretsiz kayıt olursanız siparişlerimiz doğrudan ekranınıza düşer, yolunu da birlikte izleriz: https://siparis.example/kayit"));
                    this.activity.openUrl(sb.toString());
                    return ServiceFactory.TYPE_TWO;
                case 3:
                    FirmalarActivity activity3 = this.activity;
                    final byte b4 = (byte) 22;
                    String str4 = this.firmName;
                    final FirmalarActionHandler nameAction = new FirmalarActionHandler(activity3, str4, b4);
                    final String str5 = "Havuza katıldınız.";
                    JSONObject numberOnly6 = new JSONObject();
                    String number4 = this.number;
                    JSONObject args4 = numberOnly6.put("", number4);
                    JSONObject put2 = args4.put("kabul", true);
                    activity3.postAndNotify("ortak_havuz_daveti_yanitla", put2, str5, nameAction);
                    return ServiceFactory.TYPE_TWO;
                case 4:
                    FirmalarActivity activity5 = this.activity;
                    final byte b5 = (byte) 7;
                    final String str7 = this.firmName;
                    final FirmalarActionHandler requestAction = new FirmalarActionHandler(activity5, str7, b5);
                    final String number5 = this.number;
                    final String str8 = "";
                    final String str9 = "Katılma isteği gönderildi.";
                    JSONObject height2 = Errors.jsonOf(str8, number5);
                    activity5.postAndNotify("ortak_havuza_katil", height2, str9, requestAction);
                    return ServiceFactory.TYPE_TWO;
                case 5:
                    FirmalarActivity activity7 = this.activity;
                    activity7.openUrl("https://wa.me/" + FirmalarActivity.DigitsHelper(this.number) + "?text="
                            + Uri.encode("Merhaba, sizden sipariş vermek istiyoruz."));
                    this.activity.addReminder("", this.firmName, "whatsapp", this.number);
                    return ServiceFactory.TYPE_TWO;
                default:
                    FirmalarActivity activity8 = this.activity;
                    String args6 = "";
                    String str10 = this.number;
                    String str11 = this.firmName;
                    activity8.addReminder(args6, str10, "telefon", str11);
                    this.activity.dial(str11);
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
