/*
 * Runs one settings-screen action against its AyarlarActivity when call() runs, choosing the
 * branch from the byte given at construction. Most branches open a screen, dialog or remote call
 * and return ServiceFactory.TYPE_TWO as a plain completion value. Branches 15 and 18 instead
 * return a Boolean read from the activity's launch intent, so callers must accept either type.
 * Branches that need a follow-up hand over a new SettingsAction, SettingsTaskCallback or
 * ApiErrorCallback with its own byte, so confirming logout in branch 2 later runs branch 16.
 * Branches 8 and 10 catch any Throwable from their launch and fall back to a second route.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.ixnolia.yonetici.AcilAlarmServisi;
import com.ixnolia.yonetici.AktarimActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.GecmisActivity;
import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.GuvenlikActivity;
import com.ixnolia.yonetici.OdemePlatformlariActivity;
import com.ixnolia.yonetici.ProfilActivity;
import com.ixnolia.yonetici.RehberActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SettingsAction implements Callable2 {
    public final AyarlarActivity activity;
    /**
     * Selects the branch in call(); any value without its own case, including negatives, runs the
     * default branch.
     */
    public final byte arg;

    public SettingsAction(AyarlarActivity ayarlarActivity, byte b) {
        this.arg = b;
        this.activity = ayarlarActivity;
    }

    @Override
    public final Object call() {
        switch (this.arg) {
            case 0:
                int i = AyarlarActivity.NONE;
                this.activity.showCouponDialog(null);
                return ServiceFactory.TYPE_TWO;
            case 1:
                int i2 = AyarlarActivity.NONE;
                // The reason field may be left empty; whatever the dialog returns is handed to a
                // SettingsTaskCallback with byte 15.
                BaseActivity.showInputDialog(this.activity, "Hesabımı sil", "Neden ayrılıyorsunuz? (isteğe bağlı)", null, "Silme talebini gönder", new SettingsTaskCallback(this.activity, (byte) 15), 12);
                return ServiceFactory.TYPE_TWO;
            case 2:
                int i3 = AyarlarActivity.NONE;
                // Logout runs only after confirmation: the confirm button carries a SettingsAction
                // with byte 16, whose branch clears the session.
                this.activity.showConfirmDialog("Hesabınızdan çıkış yapmak istediğinize emin misiniz?", "Evet, çıkış yap", new SettingsAction(this.activity, (byte) 16));
                return ServiceFactory.TYPE_TWO;
            case 3:
                int i4 = AyarlarActivity.NONE;
                // Calls the remote function firma_cari_kapat with an empty JSON body, and its
                // outcome goes to SettingsTaskCallback with byte 16.
                this.activity.callFunction("firma_cari_kapat", new JSONObject(), new SettingsTaskCallback(this.activity, (byte) 16));
                return ServiceFactory.TYPE_TWO;
            case 4:
                int i5 = AyarlarActivity.NONE;
                this.activity.renderSettings();
                return ServiceFactory.TYPE_TWO;
            case 5:
                int i6 = AyarlarActivity.NONE;
                // Queries is_profilleri with an empty body; enqueue returns at once and
                // ApiErrorCallback with byte 6 receives the response later.
                ApiClient3.call("is_profilleri", new JSONObject()).enqueue(new ApiErrorCallback(this.activity, (byte) 6));
                return ServiceFactory.TYPE_TWO;
            case 6:
                int i7 = AyarlarActivity.NONE;
                // Screens opened from this class mostly receive the firm code from getFirmaKodu
                // plus a baslik title extra.
                this.activity.startActivity(new Intent(this.activity, AktarimActivity.class).putExtra("firmaKodu", this.activity.getFirmaKodu()).putExtra("baslik", "Başka sistemden aktar"));
                return ServiceFactory.TYPE_TWO;
            case 7:
                int i8 = AyarlarActivity.NONE;
                this.activity.startActivity(new Intent(this.activity, GecmisActivity.class).putExtra("firmaKodu", this.activity.getFirmaKodu()).putExtra("baslik", "Geçmiş").putExtra("ilan", true));
                return ServiceFactory.TYPE_TWO;
            case 8:
                int i9 = AyarlarActivity.NONE;
                ServiceFactory tYPE_TWO = ServiceFactory.TYPE_TWO;
                // obj starts as the completion value and becomes a Failure only if opening the
                // per-app notification settings throws, for example when no activity handles that
                // action.
                Object obj = tYPE_TWO;
                try {
                    AyarlarActivity ayarlarActivity = this.activity;
                    ayarlarActivity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", ayarlarActivity.getPackageName()));
                } catch (Throwable th2) {
                    obj = new Failure(th2);
                }
                // Fall back to the app details screen when notification settings cannot be opened
                if (Success.exceptionOrNull(obj) != null) {
                    AyarlarActivity ayarlarActivity2 = this.activity;
                    // The app details screen is addressed by a package: URI built from this app's
                    // own package name.
                    ayarlarActivity2.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + ayarlarActivity2.getPackageName())));
                }
                return tYPE_TWO;
            case 9:
                ContractLauncher contractLauncher = this.activity.ringtoneLauncher;
                // Ringtone type 4 asks the picker for alarm sounds; the silent entry is hidden and
                // the default entry is offered.
                Intent putExtra = new Intent("android.intent.action.RINGTONE_PICKER").putExtra("android.intent.extra.ringtone.TYPE", 4).putExtra("android.intent.extra.ringtone.TITLE", "Acil uyarı sesi").putExtra("android.intent.extra.ringtone.SHOW_SILENT", false).putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
                SoundSettings soundSettings = SoundSettings.INSTANCE;
                AyarlarActivity ayarlarActivity3 = this.activity;
                // The saved sound is read from the uygulama_sesleri preferences under acilSes;
                // when nothing is stored, EXISTING_URI is put as null instead of being parsed.
                String string = ayarlarActivity3.getSharedPreferences("uygulama_sesleri", 0).getString("acilSes", null);
                // The chosen sound comes back through ringtoneLauncher, not through this call,
                // which returns immediately.
                contractLauncher.launch2(putExtra.putExtra("android.intent.extra.ringtone.EXISTING_URI", string != null ? Uri.parse(string) : null));
                return ServiceFactory.TYPE_TWO;
            case 10:
                int i11 = AyarlarActivity.NONE;
                ServiceFactory tYPE_TWO2 = ServiceFactory.TYPE_TWO;
                Object obj2 = tYPE_TWO2;
                AyarlarActivity ayarlarActivity4 = this.activity;
                // Starts the alarm service with action acil_basla, a fixed DENEME title and text,
                // and a null olay extra.
                Intent putExtra3 = new Intent(ayarlarActivity4, AcilAlarmServisi.class).setAction("acil_basla").putExtra("baslik", "DENEME").putExtra("metin", "Acil uyarı sesi denemesi; \"Gördüm\" ya da \"Sesi kapat\" ile susar.").putExtra("olay", (String) null);
                putExtra3.getClass();
                try {
                    // startForegroundService can throw, for example when the platform refuses a
                    // foreground start; the catch turns that into a Failure instead of crashing
                    // the screen.
                    ayarlarActivity4.startForegroundService(putExtra3);
                } catch (Throwable th3) {
                    obj2 = new Failure(th3);
                }
                // Show a plain notification when the alarm service cannot be started
                if (Success.exceptionOrNull(obj2) != null) {
                    Notifications.showAlert(this.activity, "DENEME", "Acil uyarı sesi denemesi; \"Gördüm\" ya da \"Sesi kapat\" ile susar.", null);
                }
                return tYPE_TWO2;
            case 11:
                int i12 = AyarlarActivity.NONE;
                SoundSettings soundSettings2 = SoundSettings.INSTANCE;
                Iterable<Pair2<String, String>> iterable = SoundSettings.groups;
                // Only the second element of each pair in SoundSettings.groups is shown, in
                // iteration order; the list is presized with CollectionUtils3.sizeOrDefault.
                final ArrayList arrayList = new ArrayList(CollectionUtils3.sizeOrDefault(iterable));
                for (Pair2 pair2 : iterable) {
                    arrayList.add((String) pair2.second);
                }
                SoundSettings.showSoundSettingsDialog(this.activity, arrayList);
                return ServiceFactory.TYPE_TWO;
            case 12:
                int i13 = AyarlarActivity.NONE;
                ReceiptPrinter.showPrintOptions(this.activity);
                return ServiceFactory.TYPE_TWO;
            case 13:
                int i14 = AyarlarActivity.NONE;
                this.activity.startActivity(new Intent(this.activity, GuvenlikActivity.class).putExtra("firmaKodu", this.activity.getFirmaKodu()).putExtra("baslik", "Güvenlik cihazları"));
                return ServiceFactory.TYPE_TWO;
            case 14:
                int i15 = AyarlarActivity.NONE;
                Notifications.showSettings(this.activity);
                return ServiceFactory.TYPE_TWO;
            case 15:
                int i16 = AyarlarActivity.NONE;
                // Returns whether the screen was launched with yalnizHakedis set, defaulting to
                // false when the extra is absent.
                return Boolean.valueOf(this.activity.getIntent().getBooleanExtra("yalnizHakedis", false));
            case 16:
                int i17 = AyarlarActivity.NONE;
                // The saved session is cleared first, then each of the four preference files is
                // emptied by name, so the login screen starts without the old account's stored
                // data.
                SessionManager2.INSTANCE.saveSession(null);
                for (Object str2 : CollectionUtilsKt.listOf("hesap_patron", "hesap_kurye", "patron", "oturum")) {
                    this.activity.getSharedPreferences((String) str2, 0).edit().clear().apply();
                }
                // 268468224 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK, so
                // the login screen replaces the whole back stack; finish also closes this screen.
                this.activity.startActivity(new Intent(this.activity, GirisActivity.class).addFlags(268468224));
                this.activity.finish();
                return ServiceFactory.TYPE_TWO;
            case 17:
                int i18 = AyarlarActivity.NONE;
                this.activity.startActivity(new Intent(this.activity, RehberActivity.class).putExtra("firmaKodu", this.activity.getFirmaKodu()).putExtra("baslik", "Uygulama rehberi"));
                return ServiceFactory.TYPE_TWO;
            case 18:
                int i19 = AyarlarActivity.NONE;
                // Same pattern as branch 15, for the yalnizKurye extra.
                return Boolean.valueOf(this.activity.getIntent().getBooleanExtra("yalnizKurye", false));
            case 19:
                int i20 = AyarlarActivity.NONE;
                // The payment platforms screen gets a tur extra of odeme instead of a title.
                this.activity.startActivity(new Intent(this.activity, OdemePlatformlariActivity.class).putExtra("firmaKodu", this.activity.getFirmaKodu()).putExtra("tur", "odeme"));
                return ServiceFactory.TYPE_TWO;
            case 20:
                int i21 = AyarlarActivity.NONE;
                // Opens the web panel at the reklam-ver anchor of the settings page; branch 24
                // does the same for bakiye.
                this.activity.openPanel("/panel/ayarlar#reklam-ver");
                return ServiceFactory.TYPE_TWO;
            case 21:
                int i22 = AyarlarActivity.NONE;
                this.activity.startActivity(new Intent(this.activity, ProfilActivity.class));
                return ServiceFactory.TYPE_TWO;
            case 22:
                int i23 = AyarlarActivity.NONE;
                // Opens the report dialog with Ayarlar, yonetici and an empty string as its three
                // text arguments.
                ReportDialogs.showReportDialog(this.activity, "Ayarlar", "yonetici", "");
                return ServiceFactory.TYPE_TWO;
            case 23:
                int i24 = AyarlarActivity.NONE;
                // Copies to the clipboard the address that SupabaseClient.resolve produces for the
                // paket-api function.
                this.activity.copyToClipboard(SupabaseClient.resolve("https://project.example/functions/v1/paket-api"));
                return ServiceFactory.TYPE_TWO;
            case 24:
                int i25 = AyarlarActivity.NONE;
                this.activity.openPanel("/panel/ayarlar#bakiye");
                return ServiceFactory.TYPE_TWO;
            default:
                int i26 = AyarlarActivity.NONE;
                // Every byte without its own case, 25 and above included, opens AktarimActivity
                // titled Dükkân listesi with tur set to dukkanlar; branch 6 opens the same
                // activity without tur.
                this.activity.startActivity(new Intent(this.activity, AktarimActivity.class).putExtra("firmaKodu", this.activity.getFirmaKodu()).putExtra("baslik", "Dükkân listesi").putExtra("tur", "dukkanlar"));
                return ServiceFactory.TYPE_TWO;
        }
    }
}
