/*
 * Result listener for a database read, with two behaviours chosen by kind, which each constructor
 * fixes. Kind 0 (the Activity constructor) stores the read map, then either parses the order items
 * and redraws, or, when the map has an order number, calls the "iade_kaynagi" API and hands the
 * outcome to further callbacks. Kind 1 (the DbRef constructor) checks a package's status. When
 * delivered, it writes null to three paths for the package in one update; otherwise it asks
 * CourierNotifier to confirm a revert. The fields are untyped and their meaning changes with kind.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public final class OrderStatusCallback implements ResultListener {
    public final byte kind;

    /**
     * Holds an Activity for kind 0 and a DbRef for kind 1.
     */
    public final Object activity;
    /**
     * For kind 0, a SerializableHolder that receives the read map; for kind 1, the package id
     * String.
     */
    public final Serializable resultHolder;
    /**
     * For kind 0, the holder that receives the parsed items; for kind 1, the PaketYonetimActivity.
     */
    public final Object target;
    /**
     * For kind 0, the holder whose value is the redraw Callable2 named "ciz"; for kind 1, a String
     * passed on to confirmRevert.
     */
    public final Serializable previousResult;
    public final String firmId;
    /**
     * For kind 0, the items holder given to parseOrderItems; for kind 1, a Callable2 for
     * confirmRevert. errorCallback is likewise a BooleanRef for kind 0 and a Callable2 for kind 1.
     */
    public final Object successCallback;
    public final Object errorCallback;

    public OrderStatusCallback(Activity activity, SerializableHolder resultHolder, SerializableHolder target, SerializableHolder previousResult, String firmId, SerializableHolder successCallback, BooleanRef errorCallback) {
        this.kind = 0;
        this.activity = activity;
        this.resultHolder = resultHolder;
        this.target = target;
        this.previousResult = previousResult;
        this.firmId = firmId;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    public OrderStatusCallback(DbRef activity, String firmId, String resultHolder, PaketYonetimActivity target, String previousResult, Callable2 successCallback, Callable2 errorCallback) {
        this.kind = 1;
        this.activity = activity;
        this.firmId = firmId;
        this.resultHolder = resultHolder;
        this.target = target;
        this.previousResult = previousResult;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onSuccess(DataNode dataNode) {
        // The whole body is wrapped so that checked exceptions, such as those from JSONObject.put,
        // leave through sneakyThrow without a throws clause.
        try {
            byte kind = this.kind;
            Object errorCallback = this.errorCallback;
            Object successCallback = this.successCallback;
            Serializable serializable = this.previousResult;
            Object source = this.activity;
            String str = "";
            switch (kind) {
                case 0:
                    Activity activity = (Activity) source;
                    // Nothing is done once the activity is finishing, so no holder changes and no
                    // request starts for a closing screen.
                    if (!activity.isFinishing()) {
                        Object value = dataNode.value;
                        // A non-map value, including null, becomes EmptyMap.INSTANCE, so the later
                        // get calls always have a map.
                        Map map = (Map) (value instanceof Map ? value : null);
                        if (map == null) {
                            map = EmptyMap.INSTANCE;
                        }
                        ((SerializableHolder) this.resultHolder).value = map;
                        Object orderNoValue = map.get("siparisNo");
                        // A siparisNo that is missing or not a String counts as empty, which
                        // selects the branch without an order number.
                        String orderNo = (String) (orderNoValue instanceof String ? orderNoValue : null);
                        if (orderNo == null) {
                            orderNo = "";
                        }
                        SerializableHolder redrawHolder = (SerializableHolder) serializable;
                        SerializableHolder itemsHolder = (SerializableHolder) successCallback;
                        SerializableHolder targetHolder = (SerializableHolder) this.target;
                        // Without an order number, the items come from the "urunler" string; if
                        // that is missing, "" is parsed.
                        if (orderNo.length() == 0) {
                            Object itemsValue = map.get("urunler");
                            String items = (String) (itemsValue instanceof String ? itemsValue : null);
                            if (items != null) {
                                str = items;
                            }
                            targetHolder.value = OrderDialogs.parseOrderItems(itemsHolder, str);
                            Object redraw = redrawHolder.value;
                            // The redraw function must be set before this callback fires; if it is
                            // null, throwUninitialized("ciz") runs and the throw null after it
                            // throws if that call returns.
                            if (redraw == null) {
                                DiffUtils.throwUninitialized("ciz");
                                throw null;
                            }
                            ((Callable2) redraw).call();
                        } else {
                            // The request body carries the firm id under "f" and the order number
                            // under "siparis_no".
                            JSONObject request = new JSONObject().put("f", this.firmId).put("siparis_no", orderNo);
                            PendingTask refundTask = ApiClient3.call("iade_kaynagi", request);
                            BooleanRef authState = (BooleanRef) errorCallback;
                            SavePlanTask orderRefundCallback = new SavePlanTask(activity, targetHolder, map, authState, redrawHolder, itemsHolder, (byte) 1);
                            // On success, SavePlanTask kind 1 runs on MainExecutor.INSTANCE; on
                            // failure, ScreenCallback kind 3 runs. Both get the same target
                            // holder, map, redraw holder and items holder.
                            refundTask.addSuccessListener(MainExecutor.INSTANCE, orderRefundCallback);
                            refundTask.addFailureListener(new ScreenCallback(activity, targetHolder, map, redrawHolder, itemsHolder, (byte) 3));
                        }
                    }
                    return;
                default:
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) this.target;
                    String packageId = (String) this.resultHolder;
                    DataNode statusNode = dataNode.child("durum");
                    // safeEquals lets a missing status compare unequal rather than throw. Only
                    // "teslimEdildi" takes the update path.
                    if (DiffUtils.safeEquals(statusNode.getValue(String.class), "teslimEdildi")) {
                        String courierPhone = (String) dataNode.child("kuryeTel").getValue(String.class);
                        if (courierPhone != null) {
                            StringBuilder sb = new StringBuilder();
                            int length = courierPhone.length();
                            // Keeps only the digits of the courier phone, e.g. "0 (555) 123-45"
                            // becomes "055512345". A missing phone leaves str as "".
                            for (int i = 0; i < length; i++) {
                                char charAt = courierPhone.charAt(i);
                                if (Character.isDigit(charAt)) {
                                    sb.append(charAt);
                                }
                            }
                            str = sb.toString();
                        }
                        DbRef dbRef = (DbRef) source;
                        // All three paths map to null and go in a single updatePaths call: the
                        // firm's live delivery entry, the courier's assigned-package entry and the
                        // pool entry.
                        Pair2[] updates = new Pair2[3];
                        updates[0] = new Pair2(JsonUtils2.concat("firmalar/", this.firmId, "/canliTeslimatlar/", packageId), null);
                        // The courier path uses the category from courierCategory and the
                        // digits-only phone as segments.
                        updates[1] = new Pair2(Errors.joinPath(new StringBuilder("firmalar/").append(this.firmId).append('/')
                                .append(PacketActivityHelper.courierCategory(paketYonetimActivity, str)).append('/').append(str), "/atananPaketler/", packageId), null);
                        updates[2] = new Pair2(Errors.joinPath(new StringBuilder("firmalar/").append(paketYonetimActivity.emptyText), "/havuz/", packageId), null);
                        PendingTask updateTask = dbRef.updatePaths(MapFactory.linkedMapOf(updates));
                        // After a successful update, ResultCallback5 kind 11 runs ActionRunner
                        // kind 14 for this package.
                        ActionRunner actionRunner = new ActionRunner(paketYonetimActivity, packageId, (byte) 14);
                        ResultCallback5 resultCallback5 = new ResultCallback5(actionRunner, (byte) 11);
                        updateTask.addSuccessListener(MainExecutor.INSTANCE, resultCallback5);
                    } else {
                        // Any status other than delivered asks for revert confirmation, passing
                        // both flags as false and the two Callable2 values.
                        CourierNotifier.confirmRevert(paketYonetimActivity, this.firmId, packageId, (String) serializable, false, false, (Callable2) successCallback, (Callable2) errorCallback);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onFailure(ErrorInfo errorInfo) {
        switch (this.kind) {
            case 0:
                if (!((Activity) this.activity).isFinishing()) {
                    ((SerializableHolder) this.resultHolder).value = EmptyMap.INSTANCE;
                    Object redraw = ((SerializableHolder) this.previousResult).value;
                    if (redraw == null) {
                        DiffUtils.throwUninitialized("ciz");
                        throw null;
                    }
                    ((Callable2) redraw).call();
                    return;
                }
                return;
            default:
                PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) this.target;
                Toast.makeText(paketYonetimActivity, "Geçmiş durumu okunamadı: ".concat(ErrorMessages.toUserMessage(errorInfo)), Toast.LENGTH_LONG).show();
                return;
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
