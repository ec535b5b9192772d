/*
 * Runs one of several deferred actions selected by the byte kind, using two untyped object slots
 * and a long that the constructors fill in different orders. call() switches on kind, casts
 * subject and argument to the activity, map, dialog, adapter or string that branch expects, and
 * then shows a dialog, sends an RPC or command, or queues background work with a listener or
 * dispatcher that handles the reply. Kind 9 builds and queues a further kind 8 task. Each branch
 * returns ServiceFactory.TYPE_TWO, and checked exceptions are rethrown unwrapped through
 * sneakyThrow.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.MutfakActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.UrunlerActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ActionTask5 implements Callable2 {
    /**
     * Selects the branch in call(); the first constructor fixes it at 4, and any value outside 0
     * to 10, including negative bytes, goes to the default branch.
     */
    public final byte kind;
    /**
     * The runtime types of subject and argument depend on kind, and each branch casts them, so a
     * pair that does not match the kind fails with ClassCastException only when call() runs.
     */
    public final Object subject;
    public final Object argument;
    public final long value;

    /**
     * Fixes kind 4 and puts the activity into argument and the string into subject, which is the
     * layout case 4 reads.
     */
    public ActionTask5(SiparisKasasiActivity activity, String subject, long value) {
        this.kind = 4;
        this.argument = activity;
        this.subject = subject;
        this.value = value;
    }

    /**
     * This constructor and the next differ only in parameter order, so callers can choose the
     * overload that fits the values they hold; both store the four fields the same way.
     */
    public ActionTask5(Object subject, Object argument, long value, byte kind) {
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
        this.value = value;
    }

    public ActionTask5(Object subject, long value, Object argument, byte kind) {
        this.kind = kind;
        this.subject = subject;
        this.value = value;
        this.argument = argument;
    }

    /**
     * Stores the activity as argument and the string as subject, which matches the layout read by
     * cases 0, 2, 4 and 9.
     */
    public ActionTask5(BaseActivity activity, long value, String subject, byte kind) {
        this.kind = kind;
        this.argument = activity;
        this.value = value;
        this.subject = subject;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        // Each branch returns the same ServiceFactory.TYPE_TWO value, so the result does not show
        // which action ran.
        try {
            switch (kind) {
                case 0: {
                    String s = (String) subject;
                    FirmaKuryeActivity activity = (FirmaKuryeActivity) argument;
                    JSONObject object = new JSONObject();
                    // The subject string alone picks which of the two messages is sent; the
                    // activity state is not consulted.
                    String message = Equality.areEqual(s, "") ? "İstek iptal edildi." : "Paylaşım bitirildi; geçici kayıt kalktı.";
                    // value is passed as the id and the JSON payload is empty.
                    FirmaKuryeActivity.sendWithId(activity, value, "kurye_paylasim_bitir", object, message);
                    return ServiceFactory.TYPE_TWO;
                }
                case 1: {
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) subject;
                    Map map = (Map) argument;
                    muhasebeActivity.confirm(Errors.buildMessage(map, "", new StringBuilder(), " listeden kaldırılsın mı? Geçmiş kayıtlar kalır."), "Kaldır", new AccountActionTask(muhasebeActivity, value, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                }
                case 2: {
                    BaseActivity baseActivity = (MuhasebeActivity) argument;
                    String str = (String) subject;
                    long id = value;
                    // The request carries the id and an explicit null "neden" entry; the subject
                    // string and the id are handed to the ActionDispatcher so that the reply
                    // handler can use them.
                    JSONObject object = JsonUtils2.jsonOf(id, "").put("neden", JSONObject.NULL);
                    baseActivity.submitRpc("e_belge_iptal", object, new ActionDispatcher(str, baseActivity, id, (byte) 3));
                    return ServiceFactory.TYPE_TWO;
                }
                case 3: {
                    MutfakActivity mutfakActivity = (MutfakActivity) subject;
                    JSONObject object = JsonUtils2.jsonOf(value, "siparis");
                    Number number;
                    // A missing or non-numeric argument is sent as 0: an Integer 7 becomes 7L, and
                    // a String or null becomes 0L.
                    if (argument instanceof Number) {
                        number = (Number) argument;
                    } else {
                        number = null;
                    }
                    JSONObject request = object.put("", number != null ? number.longValue() : 0L);
                    mutfakActivity.sendCommand("", request);
                    return ServiceFactory.TYPE_TWO;
                }
                case 4: {
                    SiparisKasasiActivity kasaActivity = (SiparisKasasiActivity) argument;
                    String str = (String) subject;
                    // value is sent as its decimal string, so 42 becomes "42"; the reply goes to a
                    // KasaActionHandler with code 21.
                    OrderDialogs.saveInvoiceSettings(kasaActivity, kasaActivity.sessionId(), str, String.valueOf(value), new KasaActionHandler(kasaActivity, (byte) 21));
                    return ServiceFactory.TYPE_TWO;
                }
                case 5: {
                    SiparislerActivity siparislerActivity = (SiparislerActivity) subject;
                    Map map = (Map) argument;
                    // Only an input dialog is shown here; the order map and the id go with the
                    // dispatcher, so the rejection itself runs after the user confirms.
                    BaseActivity.showInputDialog(siparislerActivity, "Sipariş reddedilsin mi?", "Ret sebebi (isteğe bağlı)", null, "Reddet", new ActionDispatcher(siparislerActivity, map, value, (byte) 4), 12);
                    return ServiceFactory.TYPE_TWO;
                }
                case 6: {
                    ListPair adapter = (ListPair) subject;
                    SiparislerActivity siparislerActivity2 = (SiparislerActivity) argument;
                    SiparislerActivity.showProductPicker(siparislerActivity2, "", new ActionDispatcher(adapter, siparislerActivity2, value, (byte) 5));
                    return ServiceFactory.TYPE_TWO;
                }
                case 7: {
                    StokActivity stokActivity = (StokActivity) subject;
                    AlertDialog alertDialog = (AlertDialog) argument;
                    // The long id is the whole request body, and the dialog goes to the
                    // DialogListener so the reply can act on it.
                    JSONObject object = new JSONObject().put("", value);
                    stokActivity.sendRequest("stok_kalemi_sil", object, new DialogListener(alertDialog, (byte) 6));
                    return ServiceFactory.TYPE_TWO;
                }
                case 8: {
                    String str = (String) subject;
                    String imagePath = (String) argument;
                    ApiClient apiClient = ApiClient.INSTANCE;
                    // This branch runs inside the task queued by kind 9, where subject is the
                    // session id and argument is the image path.
                    JSONObject object = new JSONObject().put("", str).put("urun", value).put("", JSONObject.NULL);
                    ApiClient.callRpc("urun_gorseli_kaydet", object);
                    // The file is deleted only after callRpc returns; if the call throws, deletion
                    // is skipped and the exception propagates through sneakyThrow.
                    ImageLoader.deleteImage(imagePath);
                    return ServiceFactory.TYPE_TWO;
                }
                case 9: {
                    UrunlerActivity urunlerActivity = (UrunlerActivity) argument;
                    String str = (String) subject;
                    long id = value;
                    // The id is stored on the activity before anything is queued, so it is already
                    // set when either queued piece runs.
                    urunlerActivity.pendingPhotoId = id;
                    Handler handler = ImageLoader.mainHandler;
                    String key = urunlerActivity.sessionId();
                    // Builds a kind 8 task with the session key as subject, the id as value and
                    // the image path as argument, which is the layout case 8 reads back.
                    ImageLoader.submitTask(new TaskRunnable(urunlerActivity, (byte) 3), new ActionTask5(key, id, str, (byte) 8));
                    return ServiceFactory.TYPE_TWO;
                }
                case 10: {
                    BaseActivity urunlerActivity2 = (UrunlerActivity) subject;
                    Map map = (Map) argument;
                    // The name from the map is wrapped in double quotes in the prompt, and the
                    // DeleteListener2 carries the id for the delete that follows.
                    urunlerActivity2.confirm(Errors.buildMessage(map, "", new StringBuilder("\""), "\" silinsin mi?"), "", new DeleteListener2(urunlerActivity2, value, (byte) 3));
                    return ServiceFactory.TYPE_TWO;
                }
                default: {
                    // Reached by any kind outside 0 to 10; subject must be a BaseActivity and
                    // argument a Callable2, which is wrapped in a ReservationListener for the
                    // reply.
                    BaseActivity baseActivity = (BaseActivity) subject;
                    Callable2 callback = (Callable2) argument;
                    JSONObject object = new JSONObject().put("", value);
                    baseActivity.submitRpc("rezervasyon_mutfaga", object, new ReservationListener(callback, (byte) 5));
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (Throwable thrown) {
            // Written as a throw so the compiler treats the branch as finished; sneakyThrow never
            // returns, so the original exception reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
