/*
 * Handles a click on a dialog list item in one of two modes, fixed by the constructor that built
 * the listener: a device menu on the profile screen (kind 0) or a supplier-product picker on the
 * stock screen (kind 1). The four Object-typed fields are shared slots whose real types depend on
 * kind, and onClick casts them back, so each constructor and its switch branch must agree on what
 * goes where. In kind 0 the clicked index picks a remote call, a flag update or a delete
 * confirmation. In kind 1 it picks a product and opens an add confirmation. Checked JSON
 * exceptions leave unchecked through sneakyThrow.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.ProfilActivity;
import com.ixnolia.yonetici.StokActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors: 0 for the profile menu, 1 for the stock picker; onClick sends
     * every value other than 0 to the stock branch.
     */
    public final byte kind;
    public final Object context;
    public final String deviceName;
    public final long deviceId;
    public final Object dialog;
    public final KeyEvent.Callback layout;
    public final Object item;

    /**
     * Profile-menu constructor; the slots do not match their field names here: context holds the
     * ProfileCallback, dialog the device map, layout the activity and item the
     * ProfileUpdateCallback.
     */
    public ConfirmClickListener(String deviceName, long deviceId, ProfileCallback profileCallback, Map map, ProfilActivity profilActivity, ProfileUpdateCallback profileUpdateCallback) {
        this.kind = 0;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.context = profileCallback;
        this.dialog = map;
        this.layout = profilActivity;
        this.item = profileUpdateCallback;
    }

    /**
     * Stock-picker constructor; here deviceName and deviceId describe the stock entry that the
     * chosen product is added to, shown in the confirmation title.
     */
    public ConfirmClickListener(StokActivity stokActivity, String deviceName, long deviceId, AlertDialog alertDialog, LinearLayout container, SerializableHolder serializableHolder) {
        this.kind = 1;
        this.context = stokActivity;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.dialog = alertDialog;
        this.layout = container;
        this.item = serializableHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            byte b = this.kind;
            Object item = this.item;
            KeyEvent.Callback layout = this.layout;
            Object dialog = this.dialog;
            Object context = this.context;
            // Kind 0 is the profile menu; any other kind is the stock picker.
            switch (b) {
                case 0:
                    ProfileCallback profileCallback = (ProfileCallback) context;
                    Map map = (Map) dialog;
                    ProfilActivity profilActivity = (ProfilActivity) layout;
                    ProfileUpdateCallback updateCallback = (ProfileUpdateCallback) item;
                    String code = this.deviceName;
                    long id = this.deviceId;
                    // Index 0 sends the code and id to a remote call; a success is handed to
                    // DroppedEventRecorder on MainExecutor.INSTANCE, and a failure goes to
                    // ProfileErrorHandler with the profile callback.
                    if (i == 0) {
                        JSONObject request = new JSONObject().put("", code).put("", id);
                        request.getClass();
                        Task task = ApiClient3.call("", request);
                        DroppedEventRecorder recorder = new DroppedEventRecorder(profilActivity, id, code);
                        task.addOnSuccessListener(MainExecutor.INSTANCE, recorder);
                        task.addOnFailureListener(new ProfileErrorHandler(profileCallback, (byte) 0));
                    } else {
                        // Indices 1 and 2 both send their payload to this same server function
                        // through postProfileAction, differing only in which flag the payload
                        // sets.
                        String function = "sirket_cihazi_ayarla";
                        if (i == 1) {
                            // toggles the device's active flag
                            JSONObject activeToggle = JsonUtils2.jsonOf(id, "").put("aktif", DiffUtils.safeEquals(map.get("aktif"), Boolean.FALSE));
                            activeToggle.getClass();
                            ProfilActivity.postProfileAction(code, updateCallback, profileCallback, function, activeToggle);
                        } else if (i == 2) {
                            // toggles the device's anonymous flag
                            JSONObject anonymousToggle = JsonUtils2.jsonOf(id, "").put("anonim", DiffUtils.safeEquals(map.get("anonim"), Boolean.FALSE));
                            anonymousToggle.getClass();
                            ProfilActivity.postProfileAction(code, updateCallback, profileCallback, function, anonymousToggle);
                        } else {
                            // Any index other than 0, 1 or 2 lands here and only asks for
                            // confirmation; the actual deletion runs in PatronMenuListener when
                            // the positive button is pressed.
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(profilActivity);
                            // The question text asks whether the item should be deleted and warns
                            // that the linked device will stop working.
                            String message = Errors.buildMessage(map, "", new StringBuilder(), " silinsin mi? Bağlı cihaz çalışmaz.");
                            ((AlertParams) alertDialogBuilder.params).message = message;
                            alertDialogBuilder.setPositiveButton("", new PatronMenuListener(id, code, updateCallback, profileCallback));
                            // The "Vazgeç" button has no listener, so it only closes the dialog.
                            alertDialogBuilder.setNegativeButton("Vazgeç", null);
                            alertDialogBuilder.show();
                        }
                    }
                    return;
                default:
                    StokActivity stokActivity = (StokActivity) context;
                    AlertDialog alertDialog = (AlertDialog) dialog;
                    LinearLayout container = (LinearLayout) layout;
                    SerializableHolder holder = (SerializableHolder) item;
                    // The clicked index is used directly as the position in
                    // stokActivity.supplierProducts, so the list shown in the dialog must be in
                    // the same order.
                    Map product = (Map) stokActivity.supplierProducts.get(i);
                    // Nothing is added yet; the "Ekle" button of this confirmation runs
                    // StockAddAction with the entry id, the chosen product and the open dialog,
                    // container and holder.
                    BaseActivity.showConfirm(stokActivity, "1 " + String.valueOf(product.get("")) + "" + this.deviceName + "?", "".concat(this.deviceName), null, "Ekle", new StockAddAction(stokActivity, this.deviceId, product, alertDialog, container, holder), 12);
                    return;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler that this
            // path ends.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked JSON errors without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable, checked or
        // not, propagates unchanged and unwrapped.
        throw (T) thrown;
    }
}
