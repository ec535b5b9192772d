/*
 * Handles the result of a request by opening the invoice status dialog through
 * OrderDialogs.showInvoiceStatus, but only while the activity is not finishing. On success, a
 * nested map found under "belge" in the result is merged into the stored params first. On failure,
 * or when that entry is missing or is not a map, the original params are used.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public final class DocumentResultHandler implements ActionHandler, FailureListener {
    public final Activity activity;
    public final Map params;
    public final Callable2 callback;

    public DocumentResultHandler(Callable2 callback, Activity activity, Map params) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        if (!activity.isFinishing()) {
            Map resultMap = result instanceof Map ? (Map) result : null;
            Object document = resultMap != null ? resultMap.get("belge") : null;
            Map documentMap = document instanceof Map ? (Map) document : null;

            // Example: a result of {belge: {no: 5}} merges {no: 5} into params through
            // MapFactory.plus, while a non-map result leaves params as they were.
            Map mergedParams = documentMap != null
                    ? MapFactory.plus((Map) params, (Map) documentMap)
                    : params;

            OrderDialogs.showInvoiceStatus(callback, activity, mergedParams);
        }
    }

    @Override
    public void onFailure(Exception error) {
        if (!activity.isFinishing()) {
            OrderDialogs.showInvoiceStatus(callback, activity, params);
        }
    }
}
