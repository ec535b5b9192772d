package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** After one machine record is sent: goes on with the machine's next record. */
public final class RetryTask implements Transformer {
    public final int recIndex;
    public final int index;
    public final SyncModeCallback sink;
    public final MachineStore machineStore;
    public final ChangeCollector changes;
    public final Object key;
    public final ArrayList machines;
    public final List sirRecords;
    public final JSONObject machine;
    public final JSONObject store;

    /**
     * Holds every argument of uploadMachineRecords so the loop can resume from this callback.
     */
    public RetryTask(int recIndex, int index, SyncModeCallback sink, MachineStore machineStore, ChangeCollector changes, Object key, ArrayList machines, List sirRecords, JSONObject machine, JSONObject store) {
        this.recIndex = recIndex;
        this.index = index;
        this.sink = sink;
        this.machineStore = machineStore;
        this.changes = changes;
        this.key = key;
        this.machines = machines;
        this.sirRecords = sirRecords;
        this.machine = machine;
        this.store = store;
    }

    @Override
    public final Object apply2(Object result) {
        MachineStore.uploadMachineRecords(index, recIndex + 1, sink, machineStore, changes, key, machines, sirRecords, machine, store);
        return ServiceFactory.TYPE_TWO;
    }
}
