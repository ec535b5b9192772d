/*
 * Runs a two-step undo of an order's payment. Kind 0 shows a confirmation dialog whose confirm
 * action is a new kind 1 instance with the same activity, params and onward callback. Kind 1
 * builds the order payload from params and calls the "siparis_odeme_geri_al" RPC, passing the
 * result to a ReservationListener that wraps that callback.
 */
package unnamed;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Map;

import org.json.JSONObject;

public final class RefundCallback implements Callback
{
    public final byte kind;

    public final SiparislerActivity activity;

    public final Map params;
    public final Callback NestedClass;

    public RefundCallback(SiparislerActivity activity, Map params, Callback callback, byte kind)
    {
        this.kind = kind;
        this.activity = activity;
        this.params = params;
        this.NestedClass = callback;
    }

    // kind 0 asks for confirmation, kind 1 undoes the payment on the server.
    @Override
    public final Object call()
    {
        switch (this.kind)
        {
            case 0:
            {
                String message = "Ödeme geri alınsın mı?";
                // A non-null "masa" entry adds the note that the items go back to the table's open
                // bill.
                if (params.get("masa") != null)
                    message += " Ürünler masanın açık hesabına geri döner.";

                activity.showConfirmDialog(message, "Geri al", new RefundCallback(activity, params, NestedClass, (byte)1));

                return ServiceFactory.TYPE_TWO;
            }
            default:
            {
                JSONObject order_payload = SiparislerActivity.orderPayload(params);

                activity.callRpc("siparis_odeme_geri_al", order_payload, new ReservationListener(NestedClass, (byte)3));

                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
