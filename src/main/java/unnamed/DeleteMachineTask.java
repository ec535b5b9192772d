package unnamed;

import com.ixnolia.yonetici.MakinelerActivity;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One callable whose behaviour is chosen by mode: 0 toggles the selection, 1 deletes, and any
 * other value reloads.
 */
public final class DeleteMachineTask implements Callback {
    public final byte mode;
    public final MakinelerActivity activity;
    public final long machineId;

    public DeleteMachineTask(MakinelerActivity makinelerActivity, long machineId, byte mode) {
        this.mode = mode;
        this.activity = makinelerActivity;
        this.machineId = machineId;
    }

    @Override
    public final Object call() {
        try {
            byte b = this.mode;
            Object match = null;
            long id = this.machineId;
            MakinelerActivity makinelerActivity = this.activity;
            switch (b) {
                case 0:
                    Long pendingId = makinelerActivity.pendingId;
                    // Tapping the already-selected machine clears the selection; tapping another
                    // one selects it, clears the old product options and loads that machine's
                    // history.
                    if (pendingId == null || pendingId.longValue() != id) {
                        makinelerActivity.pendingId = Long.valueOf(id);
                        makinelerActivity.productOptions = EmptyList.INSTANCE;
                        makinelerActivity.renderView();
                        makinelerActivity.loadMachineHistory(id);
                        break;
                    } else {
                        makinelerActivity.pendingId = null;
                        makinelerActivity.renderView();
                        break;
                    }
                case 1:
                    MachineStore machineStore = makinelerActivity.getDataStore();
                    Refresher refresher = new Refresher(makinelerActivity, (byte) 3);
                    machineStore.getClass();
                    // In local mode the deletion is written into the stored JSON; in server mode
                    // it goes out as a request.
                    if (!machineStore.isServerMode()) {
                        JSONObject store = machineStore.loadStore();
                        JSONArray machines = store.getJSONArray("makineler");
                        machines.getClass();
                        Iterator it = MachineStore.toJsonObjectList(machines).iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            // optLong returns 0 when "id" is missing, so entries without an id
                            // match only when machineId is 0.
                            if (((JSONObject) next).optLong("id") == id) {
                                match = next;
                                break;
                            }
                        }
                        JSONObject machine = (JSONObject) match;
                        // The machine is soft-deleted by flagging it, not removed from the array;
                        // an unknown id still saves the store unchanged and refreshes.
                        if (machine != null) {
                            machine.put("silindi", true);
                        }
                        machineStore.saveStore(store);
                        refresher.call();
                    } else {
                        JSONObject payload = new JSONObject().put("id", id);
                        payload.getClass();
                        // The refresh runs through the request callback, so it happens after the
                        // server replies instead of right away.
                        machineStore.sendRequest("makine_sil", payload, new CallbackDispatcher(refresher, (byte) 20));
                        break;
                    }
                    break;
                default:
                    makinelerActivity.loadMachineHistory(id);
                    makinelerActivity.loadMachines();
                    break;
            }
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
