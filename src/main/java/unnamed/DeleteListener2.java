/*
 * Runs one request on an item id for an activity, picked by the action byte. 0 sends
 * "kasa_satisi_iptal" through OzetActivity. 1 records the id on SiparislerActivity, re-renders,
 * then posts to "yz-asistan" on a worker. 2 posts "satin_alma_iptal" through
 * StokSatinAlmaActivity. Any other value sends "firma_urunu_sil" through UrunlerActivity. Every
 * branch returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;
import com.ixnolia.yonetici.UrunlerActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteListener2 implements Callable2 {
    public final long targetId;
    public final byte action;
    public final BaseActivity activity;

    public DeleteListener2(BaseActivity baseActivity, long targetId, byte action) {
        this.action = action;
        this.activity = baseActivity;
        this.targetId = targetId;
    }

    @Override
    public final Object call() {
        try {
            byte b = this.action;
            long itemId = this.targetId;
            BaseActivity host = this.activity;
            // Each branch casts the activity to its own subclass, so a byte paired with the wrong
            // activity type fails with ClassCastException before any request is built.
            switch (b) {
                case 0:
                    OzetActivity ozetActivity = (OzetActivity) host;
                    JSONObject put = new JSONObject().put("", itemId);
                    put.getClass();
                    ozetActivity.request("kasa_satisi_iptal", put, new ActivityActionHandler(ozetActivity, itemId, (byte) 2));
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    SiparislerActivity siparislerActivity = (SiparislerActivity) host;
                    // The id is stored and the list re-rendered before the worker call is made, so
                    // the render runs first whatever the request's outcome.
                    siparislerActivity.aiPendingId = itemId;
                    siparislerActivity.renderOrders();
                    JSONObject put2 = new JSONObject().put("firma", siparislerActivity.firmCode()).put("siparisCoz", itemId);
                    put2.getClass();
                    Task runOnWorker = ApiClient2.runOnWorker(new DispatchTask("yz-asistan", put2, (byte) 9));
                    MultiModeTask multiModeTask = new MultiModeTask(siparislerActivity, itemId, (byte) 3);
                    // Success is delivered on MainExecutor.MAIN; the failure listener is added
                    // without an executor argument.
                    runOnWorker.addOnSuccessListener(MainExecutor.MAIN, multiModeTask);
                    runOnWorker.addOnFailureListener(new ResultCallback5(siparislerActivity, (byte) 22));
                    return ServiceFactory.TYPE_TWO;
                case 2:
                    StokSatinAlmaActivity stokSatinAlmaActivity = (StokSatinAlmaActivity) host;
                    JSONObject put3 = new JSONObject().put("", itemId);
                    put3.getClass();
                    StokSatinAlmaActivity.postAction(stokSatinAlmaActivity, "satin_alma_iptal", "İptal edildi.", put3);
                    return ServiceFactory.TYPE_TWO;
                default:
                    UrunlerActivity urunlerActivity = (UrunlerActivity) host;
                    JSONObject put4 = new JSONObject().put("urun", itemId);
                    put4.getClass();
                    urunlerActivity.request("firma_urunu_sil", put4, new TaskRunnable(urunlerActivity, (byte) 5));
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (JSONException e) {
            // JSONObject.put declares JSONException, which call() does not, so it is rethrown
            // unchanged rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object propagates as-is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
