/*
 * Once the preceding step succeeds, marks an order as delivered on the server through
 * "siparis_teslim_edildi", sending the company code and the order id. A successful call continues
 * in PackageTask on the main executor with the order map, holder and dialog. A failure goes to
 * OrderFailureListener with the stored callback.
 */
package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeliverOrderCallback implements ActionHandler {
    public final SiparislerActivity activity;
    public final long orderId;
    public final Map orderMap;
    public final SerializableHolder holder;
    public final AlertDialog dialog;
    public final ActionCallback3 callback;

    public DeliverOrderCallback(SiparislerActivity siparislerActivity, long orderId, Map map, SerializableHolder serializableHolder, AlertDialog alertDialog, ActionCallback3 callback) {
        this.activity = siparislerActivity;
        this.orderId = orderId;
        this.orderMap = map;
        this.holder = serializableHolder;
        this.dialog = alertDialog;
        this.callback = callback;
    }

    @Override // unnamed.ActionHandler
    public final void onSuccess(Object obj) {
      try {
        ApiTask task = ApiClient3.call("siparis_teslim_edildi", new JSONObject().put("f", this.activity.getCompanyCode()).put("siparis", this.orderId));
        task.addOnSuccessListener(MainExecutor.INSTANCE, new PackageTask(this.activity, this.orderMap, this.holder, this.dialog, (byte) 10));
        task.addOnFailureListener(new OrderFailureListener(this.activity, this.callback, (byte) 0));
      } catch (JSONException e) {
        throw new RuntimeException(e);
      }
    }
}
