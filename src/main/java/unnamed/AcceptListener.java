/*
 * Runs one of three deferred actions chosen by the kind byte when call() is invoked. Kind 0 opens
 * the polygon drawing screen for one zone, passing the other zones' lines with it, and stores a
 * result callback on the zone activity. Kind 1 removes the records with a given id from a JSON
 * store, saves the store and then runs a follow-up task. Any other kind runs a save task, shows a
 * toast and reloads the machine list. The four Object fields hold different types for each kind,
 * so the constructor and the kind must match. Checked JSON exceptions leave call() unwrapped
 * through sneakyThrow.
 */
package unnamed;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HaritaCizimActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;
import com.ixnolia.yonetici.MakinelerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AcceptListener implements Callable2 {
    public final byte kind;
    public final Object input;
    public final Object label;
    public final long recordId;
    public final Object target;
    public final Object task;

    /**
     * Always sets kind 2, so call() takes the default branch with task as the save action, input
     * as the amount field and label as the machine type key.
     */
    public AcceptListener(Callable2 task, EditText input, MakinelerActivity target, String label, long recordId) {
        this.kind = 2;
        this.task = task;
        this.input = input;
        this.target = target;
        this.label = label;
        this.recordId = recordId;
    }

    /**
     * The argument order is task, label, input, target. Kind 0 expects the zone activity, the zone
     * name, the zone map and the list of other zones. Kind 1 expects the store JSON, the
     * MachineStore, the delete task and the list of record JSONObjects.
     */
    public AcceptListener(Object task, Object label, Object obj3, ArrayList arrayList, long recordId, byte kind) {
        this.kind = kind;
        this.task = task;
        this.label = label;
        this.input = obj3;
        this.target = arrayList;
        this.recordId = recordId;
    }

    @Override
    public final Object call() {
        try {
            double amount = 0.0d;
            switch (this.kind) {
                case 0:
                    HavuzBolgeleriActivity havuzBolgeleriActivity = (HavuzBolgeleriActivity) this.task;
                    String zoneName = (String) this.label;
                    Map zone = (Map) this.input;
                    ArrayList otherZones = (ArrayList) this.target;
                    // Each entry pairs another zone's numeric id with its "cizgi" line, and the
                    // list goes out as the "birlestir" extra.
                    JSONArray mergeLines = new JSONArray();
                    for (Object item : otherZones) {
                        Map otherZone = (Map) item;
                        mergeLines.put(new JSONObject().put("id", (long) BaseActivity.toNumber(otherZone.get("id"))).put("cizgi", JsonUtils.toJsonValue(otherZone.get("cizgi"))));
                    }
                    // The callback is replaced on every run, so only the most recent launch's
                    // callback stays on the activity.
                    havuzBolgeleriActivity.zoneCallback = new ActivityActionCallback(otherZones, havuzBolgeleriActivity, zoneName, this.recordId, (byte) 0);
                    ContractLauncher contractLauncher = havuzBolgeleriActivity.launcher;
                    Intent intent = new Intent(havuzBolgeleriActivity, HaritaCizimActivity.class).putExtra("kip", "cokgen").putExtra("baslik", zoneName.concat(" · kabul")).putExtra("ilk", JsonUtils.toJsonValue(zone.get("cizgi")).toString()).putExtra("birlestir", mergeLines.toString()).putExtra("uydur", "[]").putExtra("kaydetAdi", "Kabul et ve kaydet");
                    // Holds the same lines as mergeLines but without ids, for the "digerler"
                    // extra.
                    JSONArray otherLines = new JSONArray();
                    for (Object item : otherZones) {
                        otherLines.put(JsonUtils.toJsonValue(((Map) item).get("cizgi")));
                    }
                    contractLauncher.launch2(intent.putExtra("digerler", otherLines.toString()));
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    JSONObject store = (JSONObject) this.task;
                    MachineStore machineStore = (MachineStore) this.label;
                    DeleteMachineTask deleteMachineTask = (DeleteMachineTask) this.input;
                    ArrayList records = (ArrayList) this.target;
                    JSONArray kept = new JSONArray();
                    ArrayList keptRecords = new ArrayList();
                    // Every record whose "id" equals recordId is dropped, including duplicates.
                    // For ids [3, 5, 3] and recordId 3, only 5 is kept. If nothing matches, the
                    // unchanged list is still written and saved.
                    for (Object next : records) {
                        if (((JSONObject) next).optLong("id") != this.recordId) {
                            keptRecords.add(next);
                        }
                    }
                    Iterator keptIterator = keptRecords.iterator();
                    while (keptIterator.hasNext()) {
                        kept.put((JSONObject) keptIterator.next());
                    }
                    // "kayitlar" is replaced before saveStore so that the saved store holds the
                    // filtered list.
                    store.put("kayitlar", kept);
                    machineStore.saveStore(store);
                    // The follow-up task runs only after the save has returned.
                    deleteMachineTask.call();
                    return ServiceFactory.TYPE_TWO;
                default:
                    Callable2 save = (Callable2) this.task;
                    EditText amountInput = (EditText) this.input;
                    MakinelerActivity makinelerActivity = (MakinelerActivity) this.target;
                    String machineType = (String) this.label;
                    // The save runs before the toast and the reloads, so loadMachines sees the
                    // saved data.
                    save.call();
                    SimpleDateFormat simpleDateFormat = DateFormats.DATE_FORMAT;
                    // An unparsable or empty field gives null and leaves amount at 0. The toast
                    // then ends with "." and the expense wording is added only for a positive
                    // amount.
                    Double parsed = Errors.parseNumber(amountInput);
                    if (parsed != null) {
                        amount = parsed.doubleValue();
                    }
                    Toast.makeText(makinelerActivity, Errors.concat((String) makinelerActivity.typeLabels.get(machineType), " kaydedildi", amount > 0.0d ? "; muhasebeye gider yazıldı." : "."), Toast.LENGTH_LONG).show();
                    makinelerActivity.loadMachines();
                    Long pendingId = makinelerActivity.pendingId;
                    // History is reloaded only when the pending machine id is this record's id.
                    if (pendingId != null && pendingId.longValue() == this.recordId) {
                        makinelerActivity.loadMachineHistory(this.recordId);
                    }
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
