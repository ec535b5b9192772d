/*
 * One object serves the profile activity as success, failure and event callback, and each method
 * switches on the type byte, so the byte alone decides the behavior. On success it either reloads
 * after a photo save or stores the returned profile. Failures show a toast with a formatted error.
 * Events start background work for a chosen photo or document.
 */
package unnamed;

import android.net.Uri;
import android.widget.Toast;

import com.ixnolia.yonetici.ProfilActivity;

import org.json.JSONObject;

/**
 * ProfilActivity için fotoğraf/belge seçimi, kayıt sonuçları ve hatalar
 * için geri çağrılar; davranış türe göre seçilir.
 */
public final class ProfileCallback2
        implements ActionHandler, FailureListener, EventListener {

    public final ProfilActivity activity;
    public final byte type;

    public ProfileCallback2(ProfilActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        switch (type) {
            case 0:
                Toast.makeText(activity, "Fotoğraf kaydedildi", Toast.LENGTH_SHORT).show();
                activity.loadProfile();
                return;
            default: {
                // wrap passes a JSONObject through and turns a Map into one. Any other result
                // keeps the current profile, which then supplies the adSoyad value cached in
                // preferences.
                Object wrapped = JSONObject.wrap(data);
                JSONObject saved = wrapped instanceof JSONObject ? (JSONObject) wrapped : null;
                activity.profile = saved == null ? activity.profile : saved;
                activity.getSharedPreferences("hesap_patron", ProfilActivity.MODE_PRIVATE)
                        .edit().putString("adSoyad", activity.profile.optString("adSoyad")).apply();
                Toast.makeText(activity, "Kaydedildi", Toast.LENGTH_SHORT).show();
                // Rendering is skipped once the activity is finishing, though the preference write
                // and the toast still happen.
                if (!activity.isFinishing()) activity.renderProfile();
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception error) {
        switch (type) {
            // Types 1, 3, 5 and 6 format the message through ProfilActivity.errorMessage; every
            // other type uses ErrorMessages.fromThrowable.
            case 1:
                Toast.makeText(activity, ProfilActivity.errorMessage(error), Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(activity, ProfilActivity.errorMessage(error), Toast.LENGTH_LONG).show();
                return;
            case 5:
                Toast.makeText(activity, ProfilActivity.errorMessage(error), Toast.LENGTH_LONG).show();
                return;
            case 6:
                Toast.makeText(activity, ProfilActivity.errorMessage(error), Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(activity, ErrorMessages.fromThrowable(error), Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public void onEvent(Object data) {
        switch (type) {
            case 2:
                Uri uri = (Uri) data;
                // A null URI does nothing; otherwise preparation runs on a new thread through
                // BackgroundTask with kind 3.
                if (uri != null) {
                    Toast.makeText(activity, "Fotoğraf hazırlanıyor...", Toast.LENGTH_SHORT).show();
                    new Thread(new BackgroundTask(activity, uri, (byte) 3)).start();
                }
                return;
            default:
                Uri docUri = (Uri) data;
                String phone = activity.phone;
                // The document is processed only when the URI, the activity's phone and a firm
                // code are all present; if any is missing, it returns without a toast.
                if (docUri != null && phone != null) {
                    String code = activity.getFirmaCode();
                    if (code != null) {
                        Toast.makeText(activity, "Belge hazırlanıyor...", Toast.LENGTH_SHORT).show();
                        new Thread(new BackgroundTask2(activity, docUri, code, phone)).start();
                    }
                }
                return;
        }
    }
}
