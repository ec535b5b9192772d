/*
 * One object serves as success, failure and event callback for the device-approval flow, with the
 * branch picked by the mode byte. Every branch hands the same activity, label and params to
 * DeviceApprovalDialogs. On success in mode 0 it builds a device multi-choice dialog and stores it
 * in DeviceApprovalDialogs.approvalDialog. Other outcomes lead to the pending-approval dialog, or
 * to an error followed by device options.
 */
package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.PatronActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class PatronDialogCallback implements ActionHandler, FailureListener, EventListener {
    /**
     * In onFailure only 1 is special, and in onSuccess only 0 is special. Any other value takes
     * the default branch, and onEvent ignores mode entirely.
     */
    public final byte mode;
    public final PatronActivity activity;
    public final String label;
    public final PatronActionCallable params;

    @Override
    public void onEvent(Object task) {
        PatronActivity act = this.activity;
        // A dialog is shown only while the activity is not finishing, because its window may
        // already be going away.
        if (!act.isFinishing()) {
            DeviceApprovalDialogs.showPendingApproval(act, this.label, this.params, false);
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (this.mode) {
            case 1:
                PatronActivity act2 = this.activity;
                if (!act2.isFinishing()) {
                    DeviceApprovalDialogs.showPendingApproval(act2, this.label, this.params, false);
                    return;
                }
                return;
            default:
                PatronActivity act = this.activity;
                // The error is shown before the finishing check, so it appears even when the
                // options dialog is then skipped.
                DeviceApprovalDialogs.showDeviceError(act, e);
                if (!act.isFinishing()) {
                    try {
                        DeviceApprovalDialogs.showDeviceOptions(act, this.label, this.params);
                    } catch (JSONException ex) {
                        DeviceApprovalDialogs.showDeviceError(act, ex);
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                PatronActivity act = this.activity;
                // This branch also checks isDestroyed, since it builds a new AlertDialog on the
                // activity.
                if (!act.isFinishing() && !act.isDestroyed()) {
                    // Non-list results and non-map items are dropped; a null list falls back to
                    // EmptyList.INSTANCE, and an empty result goes straight to pending approval.
                    List cihazlar = null;
                    List list = obj instanceof List ? (List) obj : null;
                    if (list != null) {
                        List filtered = new ArrayList();
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            Object item = it.next();
                            Map cihaz = item instanceof Map ? (Map) item : null;
                            if (cihaz != null) {
                                filtered.add(cihaz);
                            }
                        }
                        cihazlar = filtered;
                    }
                    if (cihazlar == null) {
                        cihazlar = Collections.emptyList();
                    }
                    List finalDevices = cihazlar;
                    if (finalDevices.isEmpty()) {
                        DeviceApprovalDialogs.showPendingApproval(act, this.label, this.params, false);
                        return;
                    }
                    // Index i of checkedItems matches device i of finalDevices and label i of the
                    // list below, because all three follow the same iteration order. The same
                    // array goes to both the multi-choice listener and the positive-button
                    // listener.
                    boolean[] checkedItems = new boolean[finalDevices.size()];
                    Iterable iterable = finalDevices;
                    ArrayList arrayList = new ArrayList(finalDevices.size());
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        Map map = (Map) it2.next();
                        Object doluValue = map.get("dolu");
                        Number doluNumber = doluValue instanceof Number ? (Number) doluValue : null;
                        // A missing or non-Number "dolu" counts as 0, and intValue truncates, so
                        // 1.7 becomes 1.
                        final int dolu = doluNumber != null ? doluNumber.intValue() : 0;
                        Object sinirValue = map.get("sinir");
                        Number sinirNumber = sinirValue instanceof Number ? (Number) sinirValue : null;
                        // A missing or non-Number "sinir" defaults to 2.
                        final int sinirF = sinirNumber != null ? sinirNumber.intValue() : 2;
                        StringBuilder sb = new StringBuilder();
                        Object icon = map.get("simge");
                        if (icon == null) {
                            icon = "";
                        }
                        // With dolu 1 and sinir 2, the suffix is "(1/2)". With dolu 2 or more, it
                        // is the literal "(dolu)".
                        String status = sb.append(icon).append(' ').append(map.get("ad")).append("  (").append(dolu < sinirF ? dolu + "/" + sinirF : "dolu").append(')').toString();
                        arrayList.add(status);
                    }
                    String[] stringArray = (String[]) arrayList.toArray(new String[0]);
                    final PatronActionCallable finalBody = this.params;
                    // Cancelable is false, so the dialog closes only through the positive button,
                    // which sends the selection, or the negative button, which hands params to
                    // LogoutClickListener.
                    DeviceApprovalDialogs.approvalDialog = new AlertDialog.Builder(act).setTitle("Bu cihazı ne olarak kullanacaksınız?").setMultiChoiceItems((CharSequence[]) stringArray, checkedItems, new MultiChoiceListener(checkedItems, (byte) 0)).setCancelable(false).setPositiveButton("Bağlanma isteği gönder", new DialogClickListener4(finalDevices, act, this.label, this.params, checkedItems, (byte) 2))
                            .setNegativeButton("Çıkış yap", new LogoutClickListener(finalBody, (byte) 0)).show();
                    return;
                }
                return;
            default:
                PatronActivity act2 = this.activity;
                if (!act2.isFinishing()) {
                    // Unlike every other path here, this one passes true as the last argument to
                    // showPendingApproval.
                    DeviceApprovalDialogs.showPendingApproval(act2, this.label, this.params, true);
                    return;
                }
                return;
        }
    }

    public PatronDialogCallback(PatronActivity act, String label, PatronActionCallable params, byte mode) {
        this.mode = mode;
        this.activity = act;
        this.label = label;
        this.params = params;
    }
}
