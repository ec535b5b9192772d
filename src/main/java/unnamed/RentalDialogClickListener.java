/*
 * Dialog button handler that forwards its captured order context to
 * OrderDialogs.submitReturnRequest. It passes one of two request-type strings, chosen by kind. All
 * ten constructor values are stored unchanged and reused on each click.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Map;

public final class RentalDialogClickListener implements DialogInterface.OnClickListener {
    // 0 sends "iade", anything else sends "degisim"
    public final byte kind;
    public final SerializableHolder itemInfo;
    public final SerializableHolder otherItemInfo;
    public final ArrayList orderList;
    public final Map systemInfo;
    public final String title;
    public final String orderInfo;
    public final BooleanRef authState;
    public final Activity activity;
    public final DialogListener listener;

    /**
     * Argument order differs from field order, with kind last. Callers must match it exactly
     * because the two SerializableHolder parameters and the two String parameters share types.
     */
    public RentalDialogClickListener(SerializableHolder itemInfo, SerializableHolder otherItemInfo, ArrayList orderList, Map systemInfo, String title, String orderInfo, BooleanRef authState, Activity activity, DialogListener listener, byte kind) {
        this.kind = kind;
        this.itemInfo = itemInfo;
        this.otherItemInfo = otherItemInfo;
        this.orderList = orderList;
        this.systemInfo = systemInfo;
        this.title = title;
        this.orderInfo = orderInfo;
        this.authState = authState;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which index is never read, so the outcome depends on kind alone. Every button this
        // listener is attached to submits the same request.
        switch (kind) {
            case 0: {
                DialogListener listener = this.listener;
                // Arguments follow constructor order apart from kind. The two branches differ only
                // in the final string.
                OrderDialogs.submitReturnRequest(itemInfo,
                        otherItemInfo,
                        orderList,
                        systemInfo,
                        title,
                        orderInfo,
                        authState,
                        activity,
                        listener,
                        "iade");
                return;
            }

            // Any kind other than 0, including negative byte values, lands here.
            default: {
                DialogListener listener = this.listener;
                OrderDialogs.submitReturnRequest(itemInfo,
                        otherItemInfo,
                        orderList,
                        systemInfo,
                        title,
                        orderInfo,
                        authState,
                        activity,
                        listener,
                        "degisim");
                return;
            }
        }
    }
}
