/*
 * One callback type drives four actions on the settings screen, chosen by mode. Mode 0 opens a
 * chat link carrying an invite message to the profile's phone. Mode 1 asks to switch to the
 * profile; on confirm it runs a mode 2 instance, which saves the company code and name in the
 * "patron" preferences and restarts into PatronActivity. Any other mode asks to lift a penalty or
 * block through ActionClickListener5, and every branch returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.PatronActivity;

import java.net.URLEncoder;
import java.util.Map;

public final class SettingsActionCallback implements Callback {
  public final byte mode;
  public final AyarlarActivity activity;
  public final String companyCode;
  public final Map profile;

  public SettingsActionCallback(AyarlarActivity activity, Map profile, String companyCode) {
    this.mode = 1;
    this.activity = activity;
    this.profile = profile;
    this.companyCode = companyCode;
  }

  public SettingsActionCallback(AyarlarActivity activity, String companyCode, Map profile, byte mode) {
    this.mode = mode;
    this.activity = activity;
    this.companyCode = companyCode;
    this.profile = profile;
  }

  /**
   * This constructor always sets mode 0, and the container is not stored.
   */
  public SettingsActionCallback(Map profile, String companyCode, LinearLayout container,
      AyarlarActivity activity) {
    this.mode = 0;
    this.profile = profile;
    this.companyCode = companyCode;
    this.activity = activity;
  }

  @Override
  public Object call() {
    String firmName = "";
    Map profile = this.profile;
    String companyCode = this.companyCode;
    AyarlarActivity activity = this.activity;
    switch (this.mode) {
      case 0: {
        int unused = AyarlarActivity.NONE;
        // WhatsApp üzerinden davet mesajı gönderir
        String message = "Merhaba " + profile.get("ad")
            + ", kurye hizmetimizi artık Pazar Yardımcısı üzerinden veriyoruz: paketlerinizi girin, kuryeyi canlı izleyin. Ücretsiz kayıt: https://paket-paneli.example/kayit — kayıttan sonra Firmalar'dan bize (Firma No "
            + companyCode + ") bağlantı isteği gönderin.";
        // Strips non-digits and adds the country prefix. "0 500 000 00 00" becomes "05000000000",
        // which starts with 0 and gets "9"; the 10-digit "5000000000" gets "90"; both end as
        // "905000000000", and other lengths stay unchanged.
        String tel = RegexUtils.replaceAll("\\D", String.valueOf(profile.get("telefon")), "");
        if (StringUtils.startsWith(tel, "0", false)) {
          tel = "9" + tel;
        } else if (tel.length() == 10) {
          tel = "90" + tel;
        }

        // Any failure, such as ActivityNotFoundException when nothing handles the link, is dropped
        // and the callback still returns.
        try {
          // The message is URL-encoded as UTF-8 so that spaces and Turkish letters survive in the
          // text query parameter.
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(
              "https://wa.me/" + tel + "?text=" + URLEncoder.encode(message, "UTF-8")));
          activity.startActivity(intent);
        } catch (Throwable ignored) {
        }
        return ServiceFactory.TYPE_TWO;
      }
      case 1: {
        int unused = AyarlarActivity.NONE;
        StringBuilder builder = new StringBuilder("\"");
        builder.append(profile.get("ad"));
        builder.append("\" profiline geçilsin mi? Panel o dükkânla baştan açılır.");
        activity.showConfirmDialog(builder.toString(), "Geç",
            new SettingsActionCallback(activity, companyCode, profile, (byte) 2));
        return ServiceFactory.TYPE_TWO;
      }
      case 2: {
        int unused = AyarlarActivity.NONE;
        SharedPreferences.Editor editor = activity.getSharedPreferences("patron", AyarlarActivity.MODE_PRIVATE).edit()
            .putString("firmaKodu", companyCode);
        // A missing name is saved as the empty string.
        Object nameValue = profile.get("ad");
        if (nameValue != null) {
          String text = nameValue.toString();
          if (text != null) {
            firmName = text;
          }
        }
        editor.putString("firmaAdi", firmName).apply();
        // apply updates the in-memory preferences at once, so the new task already sees the new
        // code, and clearing the task removes the old screens.
        activity.startActivity(new Intent(activity, PatronActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
        return ServiceFactory.TYPE_TWO;
      }
      default: {
        int unused = AyarlarActivity.NONE;
        StringBuilder builder = new StringBuilder(companyCode);
        builder.append(" için ");
        // Only tur equal to "ceza" reads as a penalty; any other or missing value reads as a
        // block.
        String kind = !DiffUtils.safeEquals(profile.get("tur"), "ceza") ? "engel" : "ceza";
        builder.append(kind);
        builder.append(" kaldırılsın mı?");
        activity.showConfirmDialog(builder.toString(), "Kaldır",
            new ActionClickListener5(activity, profile, (byte) 3));
        return ServiceFactory.TYPE_TWO;
      }
    }
  }
}
