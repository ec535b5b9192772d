/*
 * Runs one of four settings-screen actions on AyarlarActivity for one string value, chosen by
 * kind: copying it, switching the settings tab, opening notification settings for a channel, or
 * saving the business profile under that name. Only the profile save is asynchronous, and its
 * outcome goes to ApiErrorCallback listeners. Checked exceptions from JSONObject are rethrown
 * unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ixnolia.yonetici.AyarlarActivity;

import java.util.Map;

import org.json.JSONObject;

public final class SettingsTask implements Callable2 {
    public final AyarlarActivity activity;
    public final byte kind;
    public final String value;

    public SettingsTask(AyarlarActivity ayarlarActivity, String str, byte b) {
        this.kind = b;
        this.activity = ayarlarActivity;
        this.value = str;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        try {
            Object obj;
            byte b = this.kind;
            String str = this.value;
            AyarlarActivity ayarlarActivity = this.activity;
            switch (b) {
                case 0:
                    int i = AyarlarActivity.NONE;
                    ayarlarActivity.copyToClipboard(str);
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    ayarlarActivity.selectedTab = str;
                    // The field is set first, so renderSettings runs with the new tab; apply()
                    // writes the preference in the background, so the tab is kept for later
                    // launches.
                    ayarlarActivity.getSharedPreferences("panel_menu", Context.MODE_PRIVATE).edit().putString("ayarSekmesi", str).apply();
                    ayarlarActivity.renderSettings();
                    return ServiceFactory.TYPE_TWO;
                case 2:
                    int i2 = AyarlarActivity.NONE;
                    ServiceFactory serviceFactory = ServiceFactory.TYPE_TWO;
                    try {
                        ayarlarActivity.startActivity(new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", ayarlarActivity.getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", str));
                        obj = serviceFactory;
                    } catch (Throwable th) {
                        // Any throwable from startActivity, such as no activity handling the
                        // channel intent, is captured as a Failure and not propagated.
                        obj = new Failure(th);
                    }
                    // Fall back to the app-wide notification settings when the channel screen fails
                    if (Success.exceptionOrNull(obj) != null) {
                        // This fallback is not guarded, so if it also fails the exception escapes
                        // through sneakyThrow.
                        ayarlarActivity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", ayarlarActivity.getPackageName()));
                    }
                    return serviceFactory;
                default:
                    Map profile = ayarlarActivity.profile;
                    Object obj2 = profile != null ? profile.get("cevaplar") : null;
                    // A missing profile, or a cevaplar value that is not a Map, sends an empty
                    // answers object.
                    Map map = (Map) (obj2 instanceof Map ? obj2 : null);
                    JSONObject answers = map != null ? new JSONObject(map) : new JSONObject();
                    JSONObject put = new JSONObject().put("f", ayarlarActivity.getCompanyCode()).put("profil", str).put("cevaplar", answers);
                    put.getClass();
                    PendingTask post = ApiClient3.post("isletme_profili_kaydet", put);
                    ApiErrorCallback successCallback = new ApiErrorCallback(ayarlarActivity, (byte) 19);
                    // Success is delivered on MainExecutor to ApiErrorCallback mode 19, and errors
                    // go to mode 21 through addErrorListener with no executor given.
                    post.addListener(MainExecutor.INSTANCE, successCallback);
                    post.addErrorListener(new ApiErrorCallback(ayarlarActivity, (byte) 21));
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
