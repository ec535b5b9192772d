/*
 * Two-step cancel action for an order, driven by the actionType byte. Type 0 shows a confirmation
 * dialog whose accept action is a new OrderCancelAction of type 1 with the same activity and order
 * id. Any other type posts the cancel request carrying the order id through postAndNotify, with a
 * success message and a FirmalarActionTask of kind 1.
 */
package unnamed;

import com.ixnolia.yonetici.FirmalarActivity;

import org.json.JSONObject;

public final class OrderCancelAction implements Callable2 {
    public final byte actionType;
    public final FirmalarActivity activity;
    public final long orderId;

    @Override
    public final Object call() {
        try {
            byte actionType = this.actionType;
            long orderId = this.orderId;
            FirmalarActivity firmalarActivity = this.activity;
            switch (actionType) {
                case 0:
                    int none = FirmalarActivity.NONE;
                    // Confirmation only schedules the real request; nothing is sent until the user
                    // accepts and the type 1 action runs.
                    firmalarActivity.showConfirm("Sipariş iptal edilsin mi?", "İptal et", new OrderCancelAction(firmalarActivity, orderId, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                default:
                    int none2 = FirmalarActivity.NONE;
                    firmalarActivity.postAndNotify("satin_alma_iptal", new JSONObject().put("", orderId), "İptal edildi.", new FirmalarActionTask(firmalarActivity, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable t) {
            // JSONObject.put can throw the checked JSONException; rethrow passes it and any other
            // throwable out unchanged without declaring them.
            throw rethrow(t);
        }
    }

    public OrderCancelAction(FirmalarActivity firmalarActivity, long j, byte b) {
        this.actionType = b;
        this.activity = firmalarActivity;
        this.orderId = j;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
