/*
 * Carries out one action on the machines screen, chosen by kind. Kind 0 returns a new
 * MachineStore; every other kind returns UnitValue.INSTANCE. Kinds 1 and 2 move currentMonth one
 * step back or forward and reload the monthly report; 3 reloads content; 4 opens the edit dialog
 * with null; 5 either clears a pending id or reloads the report. Any other kind toggles the
 * machine comparison. If one is shown, it clears it and redraws. If not, it builds comparison rows
 * from the server or from the local store and hands them to a MakinelerCallback.
 */
package unnamed;

import com.ixnolia.yonetici.MakinelerActivity;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public final class Refresher implements Callable2 {
    public final byte kind;
    public final MakinelerActivity activity;

    public Refresher(MakinelerActivity act, byte kind_) {
        activity = act;
        kind = kind_;
    }

    @Override
    public final Object call() {
        switch(kind) {
        case 0:
            // The new store gets the activity's firm code and a kind-5 MakinelerCallback; the
            // caller receives the store itself, not UnitValue.
            return new MachineStore(activity, activity.firmCode(), new MakinelerCallback(activity, (byte)5));

        case 1:
            // shiftMonth returns the new month, and it must be stored before loadMonthlyReport so
            // the report uses it.
            activity.currentMonth = activity.shiftMonth(-1);
            activity.loadMonthlyReport();
            return UnitValue.INSTANCE;

        case 2:
            activity.currentMonth = activity.shiftMonth(1);
            activity.loadMonthlyReport();
            return UnitValue.INSTANCE;

        case 3:
            activity.loadContent();
            return UnitValue.INSTANCE;

        case 4:
            activity.showEditDialog(null);
            return UnitValue.INSTANCE;

        case 5:
            // With pendingId set, the call only clears it and redraws; the report is reloaded only
            // when nothing is pending.
            if (activity.pendingId == null) {
               activity.loadMonthlyReport();
            } else {
               activity.pendingId = null;
               activity.renderView();
            }

            return UnitValue.INSTANCE;

        default:
            if (activity.comparison == null) {
                MachineStore store = activity.getDataStore();
                MakinelerCallback callback = new MakinelerCallback(activity, (byte)1);
                if (store.isServerMode()) {
                  // In server mode the whole computation is remote: the request carries an empty
                  // JSON body, and the reply reaches the same callback through a kind-16
                  // CallbackDispatcher.
                  store.sendRequest("makine_kiyasi", new JSONObject(), new CallbackDispatcher(callback, (byte)16));
                } else {
                  JSONObject root = store.loadStore();
                  // Today's date is formatted with MachineStore.dateFormat, because daysBetween
                  // compares it with each record's tarih string.
                  String today = MachineStore.dateFormat.format(new Date());
                  ArrayList machines = MachineStore.getActiveMachines(root);
                  // Only a capacity hint; the list starts empty and gets one row per active
                  // machine.
                  ArrayList result = new ArrayList<>(CollectionUtils3.sizeOrDefault(machines));
                  int machineCount = machines.size();
                  int machineIndex = 0;
                  while(machineIndex < machineCount) {
                     Object machineItem = machines.get(machineIndex);
                     machineIndex++;
                     JSONObject machine = (JSONObject)machineItem;
                     ArrayList allRecords = MachineStore.recordsForMachine(machine.optLong("id"), root);
                     ArrayList records = new ArrayList<>();
                     int recordCount = allRecords.size();
                     int recordIndex = 0;

                     // keep only records from the last 180 days
                     while(recordIndex < recordCount) {
                        Object element = allRecords.get(recordIndex);
                        recordIndex++;
                        JSONObject record = (JSONObject)element;
                        String date = record.optString("tarih");
                        // A record is kept only if daysBetween gives less than 180, so 179 is kept
                        // and 180 is dropped. This filter feeds every total below.
                        if (MachineStore.daysBetween(today, date) < 180) {
                           records.add(element);
                        }
                    }

                    Long id = machine.optLong("id");
                    Pair2 idPair = new Pair2("id", id);
                    Pair2 namePair = new Pair2("ad", machine.optString("ad"));
                    Pair2 typePair = new Pair2("tur", machine.optString("tur"));
                    Pair2 brandPair = new Pair2("marka", MachineStore.optNonEmptyString("marka", machine));

                    int faultCount;
                    if (records.isEmpty()) {
                       faultCount = 0;
                    } else {
                       int size = records.size();
                       int index = 0;
                       faultCount = 0;
                       while(index < size) {
                          Object element = records.get(index);
                          index++;
                          // Counts records whose tur is exactly "ariza". The < 0 test catches int
                          // wrap-around past Integer.MAX_VALUE matches, and throwCountOverflow
                          // reports it.
                          if (ObjectUtils.areEqual(((JSONObject)element).optString("tur"), "ariza") && ++faultCount < 0) {
                             ListUtils.throwCountOverflow();
                             throw null;
                          }
                       }
                    }
                    Integer faults = faultCount;
                    Pair2 faultPair = new Pair2("ariza", faults);

                    int size = records.size();
                    double downtime = 0.0;
                    int index = 0;
                    while(index < size) {
                       Object element = records.get(index);
                       index++;
                       Double minutes = MachineStore.readDouble("durusDk", (JSONObject)element);
                       // A null from readDouble counts as 0, so durusDk values 30, missing and 15
                       // add up to 45.0.
                       downtime += minutes != null ? minutes.doubleValue() : 0.0;
                    }
                    Double totalDowntime = downtime;
                    Pair2 downtimePair = new Pair2("durusDk", totalDowntime);

                    double expense = 0.0;
                    index = 0;
                    while(index < size) {
                       Object element = records.get(index);
                       index++;
                       Double amount = MachineStore.readDouble("tutar", (JSONObject)element);
                       // Same rule for tutar; a machine with no kept records gets 0 faults, 0.0
                       // downtime and 0.0 expense.
                       expense += amount != null ? amount.doubleValue() : 0.0;
                    }
                    // Fixed key order for each row: id, ad, tur, marka, ariza, durusDk, gider.
                    Pair2[] pairs = new Pair2[7];
                    Double totalExpense = expense;
                    Pair2 expensePair = new Pair2("gider", totalExpense);
                    pairs[0] = idPair;
                    pairs[1] = namePair;
                    pairs[2] = typePair;
                    pairs[3] = brandPair;
                    pairs[4] = faultPair;
                    pairs[5] = downtimePair;
                    pairs[6] = expensePair;
                    result.add(MapFactory.linkedMapOf(pairs));
                }

                // Rows are sorted by a comparator that combines a kind-29 ItemLabelFormatter with
                // a kind-0 FormatFunction. The local path then calls the same callback that server
                // mode reaches through its dispatcher.
                callback.apply2(CollectionUtils.sorted(result, ComparatorUtils.combine(new ItemLabelFormatter((byte)29), new FormatFunction((byte)0))));
                }
            } else {
               // Running this kind while a comparison is shown closes it.
               activity.comparison = null;
               activity.renderView();
            }

            return UnitValue.INSTANCE;
        }
    }
}
