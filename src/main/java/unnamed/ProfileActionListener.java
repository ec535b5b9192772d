package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.ixnolia.yonetici.KimlikTamamlaActivity;
import com.ixnolia.yonetici.ProfilActivity;
import com.ixnolia.yonetici.WebPencereActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Profil satırlarına dokunulunca, kind'e göre: 0 hesaba giren cihazlar, 1 şirket cihazları,
 * 2 güvenlik cihazları (web panel), 3 ad soyad, 4 telefon değişikliği (admin onaylar),
 * 5 kimlik bilgileri, 6 firma adı, 7 firma adresi, 8 renk teması.
 */
public final class ProfileActionListener implements Callable2, ActionHandler, FailureListener {
    /**
     * One instance also takes the server replies for kinds 1 and 4, so onSuccess branches on this
     * same kind.
     */
    public final byte kind;
    public final ProfilActivity activity;

    public ProfileActionListener(ProfilActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        try {
            ProfilActivity activity = this.activity;
            switch (this.kind) {
                case 0:
                    DeviceApprovalDialogs.refreshDevices(activity);
                    break;
                case 1: {
                    String code = activity.getFirmaCode();
                    // With no company code, nothing is requested and nothing is shown.
                    if (code != null) {
                        Task task = ApiClient3.call("sirket_cihazlari", new JSONObject().put("f", code));
                        task.addOnSuccessListener(MainExecutor.MAIN, this);
                        task.addOnFailureListener(this);
                    }
                    break;
                }
                case 2:
                    activity.startActivity(new Intent(activity, WebPencereActivity.class).putExtra("", "/panel/ayarlar#guvenlik-cihazlari").putExtra("baslik", "Güvenlik cihazları"));
                    break;
                case 3:
                    activity.showEditDialog("Ad soyad", activity.profile.optString("adSoyad"), 97, new ProfileCallback(activity, (byte) 6));
                    break;
                case 4:
                    activity.showEditDialog("Yeni telefon", activity.profile.optString("telefon"), 3, new ProfileActionListener.PhoneRequest(this));
                    break;
                case 5:
                    activity.startActivity(new Intent(activity, KimlikTamamlaActivity.class));
                    break;
                case 6:
                    activity.showEditDialog("Firma adı", activity.company.optString("firmaAdi"), 8193, new ProfileCallback(activity, (byte) 5));
                    break;
                case 7:
                    activity.showEditDialog("Firma adresi", activity.company.optString("adres"), 131073, new ProfileCallback(activity, (byte) 4));
                    break;
                // Kind 8 and any unknown kind open the theme picker.
                default:
                    ThemeManager.showThemePicker(activity);
                    break;
            }
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException are rethrown unwrapped. The throw statement
            // lets the compiler see the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    /** Telefon değişikliği talebini gönderir. */
    public static final class PhoneRequest implements Transformer {
        public final ProfileActionListener owner;

        public PhoneRequest(ProfileActionListener owner) {
            this.owner = owner;
        }

        @Override
        public final Object apply2(Object text) {
            try {
                Task task = ApiClient3.call("telefon_degisikligi_iste", new JSONObject().put("telefon", text));
                // The owner has kind 4, so its onSuccess shows the "sent to admin" toast.
                task.addOnSuccessListener(MainExecutor.MAIN, this.owner);
                task.addOnFailureListener(this.owner);
                return ServiceFactory.TYPE_TWO;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ProfilActivity activity = this.activity;
        // Replies that arrive after the screen starts closing are dropped.
        if (activity.isFinishing()) {
            return;
        }
        if (this.kind == 4) {
            Toast.makeText(activity, "Talebiniz admine iletildi", Toast.LENGTH_LONG).show();
            return;
        }
        // The device list may come bare or under "cihazlar". Non-map items are skipped, and
        // anything else gives an empty list.
        Object raw = result instanceof Map ? ((Map) result).get("cihazlar") : result;
        ArrayList devices = new ArrayList();
        if (raw instanceof List) {
            for (Object item : (List) raw) {
                if (item instanceof Map) {
                    devices.add(item);
                }
            }
        }
        activity.showDevices(activity.getFirmaCode(), devices);
    }

    @Override
    public final void onFailure(Exception e) {
        if (!this.activity.isFinishing()) {
            Toast.makeText(this.activity, ProfilActivity.errorMessage(e), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The unchecked cast to T, inferred as RuntimeException, lets a checked exception pass without
     * a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
