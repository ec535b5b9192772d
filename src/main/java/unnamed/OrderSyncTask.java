package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Per-machine upload step: sorts the machine's records and passes them to the uploader with the
 * shared progress state.
 */
public final class OrderSyncTask implements Transformer {

    public final ChangeCollector state;

    public final MachineStore service;

    public final JSONObject item;

    public final JSONObject payload;

    public final int index;

    public final ArrayList results;

    public final SyncModeCallback handler;

    public OrderSyncTask(ChangeCollector state, MachineStore service, JSONObject item, JSONObject payload, int index, ArrayList results, SyncModeCallback handler) {
        super();
        this.state = state;
        this.service = service;
        this.item = item;
        this.payload = payload;
        this.index = index;
        this.results = results;
        this.handler = handler;
    }

    @Override
    public final Object apply2(Object object) {
        // Counts each invocation on the shared collector, so every call, successful or not,
        // advances it.
        this.state.count = this.state.count + 1;
        JSONObject job = this.payload;
        // Missing id gives 0, which is then used as the machine id.
        long machineId = job.optLong("id");
        JSONObject user = this.item;
        // Records are sorted before upload so the uploader sees them in a fixed order.
        List machineRows = CollectionUtils.sortedWith(MachineStore.recordsForMachine(machineId, user), new ActivityHandler(((byte)14)));
        // Starts at offset 0 within this machine's rows.
        MachineStore.uploadMachineRecords(this.index, 0, this.handler, this.service, this.state, object, this.results, machineRows, job, user);
        return ServiceFactory.TYPE_TWO;
    }
}
