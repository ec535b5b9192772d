/*
 * Runs one order action for an orders screen, chosen by the action byte, on the order map and
 * loader it was built with. Actions 0 and 3 show a picker built from the activity's tables, and 1,
 * 2 and 5 send the order payload to a named cloud function with a SiparislerRefreshAction. Action
 * 4 passes showConfirm a new instance with byte 6, which reaches the default branch and calls
 * yonetici_paket_islemi directly with its own success and failure handlers. Any throwable inside
 * call is rethrown unchecked.
 */
package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class OrderActionTask2 implements Callable2 {
    public final byte action;
    public final SiparislerActivity activity;
    public final Map order;
    public final DataLoader loader;

    public OrderActionTask2(SiparislerActivity activity, Map order, DataLoader loader, byte action) {
        this.action = action;
        this.activity = activity;
        this.order = order;
        this.loader = loader;
    }

    @Override
    public final Object call() {
        try {
            byte action = this.action;
            DataLoader loader = this.loader;
            Map order = this.order;
            SiparislerActivity activity = this.activity;
            switch (action) {
                case (byte) 0:
                    {
                        int code = SiparislerActivity.DEFAULT_MODE;
                        List tables = activity.getTables();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("");
                        Iterable iterable = (Iterable) tables;
                        // The list is presized from sizeOrDefault. Each label starts from alan
                        // when asString returns non-null, otherwise from an empty string, and then
                        // appends another field of the table.
                        ArrayList items = new ArrayList<>(CollectionUtils3.sizeOrDefault(iterable));
                        for (Map table : (Iterable<Map>) iterable) {
                            String area;
                            items.add(new StringBuilder((area = BaseActivity.asString(table.get("alan"))) != null
                                    ? area.concat("") : "").append(table.get("")).toString());
                        }
                        // Labels keep the order of tables, and the same tables list is handed to
                        // the listener.
                        builder.setItems((CharSequence[]) items.toArray(new String[0]),
                                new OrderItemClickListener(activity, order, tables, loader)).show();
                        return ServiceFactory.TYPE_TWO;
                    }
                case (byte) 1:
                    {
                        JSONObject request = SiparislerActivity.orderPayload(order);
                        // Each cloud function gets a refresh action with its own byte: 5 here, 6
                        // for siparis_hazir and 8 for mutfak_eksik_cikar.
                        activity.callFunction("siparis_teslim_edildi", request, new SiparislerRefreshAction(loader, (byte) 5));
                        return ServiceFactory.TYPE_TWO;
                    }
                case (byte) 2:
                    {
                        // The payload matches action 1's, with hazir set to true.
                        JSONObject request = SiparislerActivity.orderPayload(order).put("hazir", true);
                        activity.callFunction("siparis_hazir", request, new SiparislerRefreshAction(loader, (byte) 6));
                        return ServiceFactory.TYPE_TWO;
                    }
                case (byte) 3:
                    {
                        int code = SiparislerActivity.DEFAULT_MODE;
                        List tables = activity.getTables();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Masa");
                        Iterable iterable = (Iterable) tables;
                        ArrayList items = new ArrayList<>(CollectionUtils3.sizeOrDefault(iterable));
                        for (Map table : (Iterable<Map>) iterable) {
                            String area;
                            items.add(new StringBuilder((area = BaseActivity.asString(table.get("alan"))) != null
                                    ? area.concat("") : "").append(table.get("")).toString());
                        }
                        builder.setItems((CharSequence[]) items.toArray(new String[0]),
                                new OrderItemClickListener(activity, tables, order, loader)).show();
                        return ServiceFactory.TYPE_TWO;
                    }
                case (byte) 4:
                    // The message depends on isPlatformOrder; the callback instance carries byte
                    // 6, which no case matches, so it runs the default branch.
                    activity.showConfirm(SiparislerActivity.isPlatformOrder(order) ? "Sipariş ve paketi silinsin mi? Platformda ayrıca reddedin." : "Sipariş ve paketi havuzdan silinsin mi?", "", new OrderActionTask2(activity, order, loader, (byte) 6));
                    return ServiceFactory.TYPE_TWO;
                case (byte) 5:
                    {
                        JSONObject request = SiparislerActivity.orderPayload(order);
                        activity.callFunction("mutfak_eksik_cikar", request, new SiparislerRefreshAction(loader, (byte) 8));
                        return ServiceFactory.TYPE_TWO;
                    }
                default:
                    {
                        int code = SiparislerActivity.DEFAULT_MODE;
                        // The request wraps an islem object holding the uid and the order's value
                        // converted with String.valueOf.
                        JSONObject request = new JSONObject()
                                .put("islem",
                                new JSONObject().put("", "").put("", activity.getUid())
                                .put("", String.valueOf(order.get(""))));
                        SiparislerRefreshAction refresh = new SiparislerRefreshAction(loader, (byte) 1);
                        Task task = CloudCalls.call("yonetici_paket_islemi", request);
                        SuccessHandler onSuccess = new SuccessHandler(activity, refresh, (byte) 1);
                        // The success listener runs on MainExecutor.INSTANCE; the failure listener
                        // is added without an executor.
                        task.addOnSuccessListener(MainExecutor.INSTANCE, onSuccess);
                        task.addOnFailureListener(new ErrorHandler2(activity, (byte) 12));
                        return ServiceFactory.TYPE_TWO;
                    }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions such as the JSONException that JSONObject.put declares leave
            // call unchanged, even though call declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type lets callers write throw.
        throw (T) thrown;
    }
}
