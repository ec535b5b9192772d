package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MakinelerActivity;

import java.util.Map;

import org.json.JSONObject;

/** Makine geçmişindeki bir kaydın "Sil" düğmesi: onaydan sonra kayıt silinir, geçmiş ve liste yenilenir. */
public final class RecordDeleteListener implements Callable2 {
    public final byte kind;
    public final MakinelerActivity activity;
    public final Map record;
    public final long machineId;

    public RecordDeleteListener(MakinelerActivity activity, Map record, long machineId, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.record = record;
        this.machineId = machineId;
    }

    @Override
    public final Object call() {
        // Nothing is deleted until the user confirms. The lambda runs only on "Sil".
        activity.confirm("Kayıt silinsin mi?", "Sil", () -> {
            try {
                long id = (long) BaseActivity.toNumber(record.get("id"));
                DeleteMachineTask refresh = new DeleteMachineTask(activity, machineId, (byte) 2);
                MachineStore store = activity.getDataStore();
                // Device mode edits the local kayitlar array. Server mode sends makine_kaydi_sil,
                // and refresh runs from its callback.
                if (!store.isServerMode()) {
                    // Cihazda kayıt dizisinden çıkarılır (AcceptListener 1), sonra yenilenir.
                    JSONObject data = store.loadStore();
                    new AcceptListener(data, store, refresh, MachineStore.jsonObjects(data.getJSONArray("kayitlar")), id, (byte) 1).call();
                } else {
                    store.sendRequest("makine_kaydi_sil", new JSONObject().put("id", id), new CallbackDispatcher(refresh, (byte) 13));
                }
            } catch (org.json.JSONException e) {
                // A JSON error ends the delete with an unchecked exception.
                throw new IllegalStateException(e);
            }
            return UnitValue.INSTANCE;
        });
        return UnitValue.INSTANCE;
    }
}
