/*
 * Saves a record entered in a dialog, either for a vehicle (kind 0) or for a machine (kind 1),
 * with the kind fixed by the constructor used. Both paths read the type and date fields and turn
 * decimal commas into dots before building a JSON record. The vehicle path always sends the record
 * through the activity's requestJson. The machine path sends it to the server when the store is
 * connected. Otherwise it edits the locally loaded data itself by writing a log entry and updating
 * the machine's status. When there is a positive amount, it also files an expense before the log
 * is saved.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MakinelerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public final class SaveRecordTask implements Transformer {
    public final DialogHandle dateField;
    public final EditText costInput;
    public final long entityId;
    public final DialogHandle typeField;
    public final EditText litreInput;
    public final EditText amountInput;
    public final EditText noteInput;
    public final Object payload;
    public final BaseActivity target;

    /**
     * 0 selects the vehicle path and 1 the machine path, and apply2 casts payload and target to
     * match.
     */
    public final byte kind;

    public SaveRecordTask(DialogHandle typeField,
                          DialogHandle dateField,
                          EditText costInput,
                          EditText litreInput,
                          EditText amountInput,
                          CheckBox payload,
                          EditText noteInput,
                          MakinelerActivity target,
                          long entityId) {
        // In the machine form the payload is the "repaired" checkbox, and the litre and amount
        // inputs carry the service and downtime values.
        this.kind = 1;
        this.typeField = typeField;
        this.dateField = dateField;
        this.costInput = costInput;
        this.litreInput = litreInput;
        this.amountInput = amountInput;
        this.payload = payload;
        this.noteInput = noteInput;
        this.target = target;
        this.entityId = entityId;
    }

    @Override
    public final Object apply2(Object input) {
        try {
            switch (this.kind) {
                case 0: {
                    // The input is the save callback passed on to VehicleRecordCallback, and the
                    // holder's string, or an empty string when null, is added to the record.
                    SerializableHolder holder = (SerializableHolder) this.payload;
                    AraclarActivity activity = (AraclarActivity) this.target;
                    Callable2 save = (Callable2) input;
                    int mode = AraclarActivity.DEFAULT_SELECTION;
                    String type = typeField.getType();
                    JSONObject record = JsonUtils2.jsonOf("", type);
                    String date = (String) dateField.value;
                    // An empty date field falls back to DateUtils.today().
                    if (date.length() == 0) {
                        SimpleDateFormat format = DateFormats.DATE_FORMAT;
                        date = DateUtils.today();
                    }

                    JSONObject withDate = record.put("tarih", date);
                    // Litres are filled only for the "yakit" type, with commas turned into dots;
                    // other types get an empty string.
                    JSONObject withLitre = Errors.putText(this.costInput, withDate, "")
                            .put("litre", ObjectUtils.areEqual(type, "yakit") ? StringUtils.replaceAll(this.litreInput.getText().toString(), ",", ".") : "");
                    boolean isEmptyType = ObjectUtils.areEqual(type, "");
                    EditText amountInput = this.amountInput;
                    JSONObject withNote = Errors.putText(this.noteInput,
                            withLitre.put("tutar", !isEmptyType ? StringUtils.replaceAll(amountInput.getText().toString(), ",", ".") : ""), "aciklama");
                    String holderValue = (String) holder.value;
                    JSONObject fields = withNote.put("", holderValue != null ? holderValue : "");
                    long vehicleId = this.entityId;
                    JSONObject request = new JSONObject().put("arac", vehicleId).put("", fields);
                    activity.requestJson("arac_kaydi_ekle", request, new VehicleRecordCallback(save, amountInput, type, activity, vehicleId, (byte) 0));
                    return ServiceFactory.TYPE_TWO;
                }
                default: {
                    ServiceFactory unit = ServiceFactory.TYPE_TWO;
                    CompoundButton button = (CheckBox) this.payload;
                    MakinelerActivity activity = (MakinelerActivity) this.target;
                    // Field mapping: costInput gives "tutar", litreInput "servis", amountInput
                    // "durusDk", the checkbox "onarildi" and noteInput "aciklama".
                    Callable2 save = (Callable2) input;
                    int mode = MakinelerActivity.DEFAULT_VALUE;
                    String type = typeField.getType();
                    JSONObject record = JsonUtils2.jsonOf("", type);
                    String date = (String) dateField.value;
                    if (date.length() == 0) {
                        SimpleDateFormat format = DateFormats.DATE_FORMAT;
                        date = DateUtils.today();
                    }

                    JSONObject withDate = record.put("tarih", date);
                    EditText costInput = this.costInput;
                    JSONObject withService = Errors.putText(this.litreInput,
                            withDate.put("tutar", StringUtils.replaceAll(costInput.getText().toString(), ",", ".")), "servis");
                    JSONObject entry = Errors.putText(this.noteInput,
                            Errors.putText(this.amountInput, withService, "durusDk").put("onarildi", button.isChecked()), "aciklama");
                    MachineStore store = activity.getDataStore();
                    long machineId = this.entityId;
                    AcceptListener callback = new AcceptListener(save, costInput, activity, type, machineId);
                    // Without a connection, the record is applied to the stored data here instead
                    // of being sent as a "makine_kaydi_ekle" request.
                    if (!store.isConnected()) {
                        JSONObject data = store.loadData();
                        ArrayList machines = MachineStore.machines(data);
                        int size = machines.size();
                        int index = 0;
                        Object found;
                        // Linear search for the first machine whose id equals entityId. An empty
                        // list, or no match, leaves found as null. With duplicate ids, the first
                        // one in list order wins.
                        do {
                            if (index >= size) {
                                found = null;
                                break;
                            }
                            found = machines.get(index);
                            index++;
                        } while (((JSONObject) found).optLong("") != machineId);

                        JSONObject machine = (JSONObject) found;
                        // A missing machine shows a long toast and returns without saving
                        // anything.
                        if (machine == null) {
                            int activityMode = MakinelerActivity.DEFAULT_VALUE;
                            Toast.makeText(activity, "Makine bulunamadı.", Toast.LENGTH_LONG).show();
                            return unit;
                        }

                        String recordType = entry.optString("");
                        String amountText = entry.optString("tutar");
                        // The amount is parsed after comma-to-dot replacement. A text that does
                        // not parse gives null, and "tutar" is then left out of the log.
                        Double amount = NumberParser.toDoubleOrNull(StringUtils.replaceAll(amountText, ",", "."));
                        String recordDate = entry.optString("tarih");
                        if (StringUtils2.isBlank(recordDate)) {
                            // A blank date in the entry is replaced by the current date formatted
                            // with MachineStore.DATE_FORMAT.
                            recordDate = MachineStore.DATE_FORMAT.format(new Date());
                        }

                        JSONObject log = new JSONObject().put("", MachineStore.nextRecordId(data)).put("makineId", machineId)
                                .put("", recordType).put("tarih", recordDate);
                        if (amount != null) {
                            log.put("tutar", amount.doubleValue());
                        }

                        String service = entry.optString("servis");
                        // The service text is trimmed and limited with take(60, ...), and the note
                        // is limited with take(200, ...). Either one is stored only when something
                        // remains, and downtime is stored only when it parses as an int.
                        String trimmedService = StringUtils2.take(60, StringUtils2.trim(service).toString());
                        if (trimmedService.length() <= 0) {
                            trimmedService = null;
                        }
                        if (trimmedService != null) {
                            log.put("servis", trimmedService);
                        }

                        String downtime = entry.optString("durusDk");
                        Number minutes = NumberParser2.toIntOrNull(downtime);
                        if (minutes != null) {
                            log.put("durusDk", minutes.intValue());
                        }

                        String note = entry.optString("aciklama");
                        String trimmedNote = StringUtils2.take(200, StringUtils2.trim(note).toString());
                        if (trimmedNote.length() <= 0) {
                            trimmedNote = null;
                        }
                        if (trimmedNote != null) {
                            log.put("aciklama", trimmedNote);
                        }

                        // A "bakim" record sets sonBakim to the record date and returns a machine
                        // in "bakimda" or "arizali" state to "calisiyor". An "ariza" record sets
                        // "arizali", or "calisiyor" when the repaired box was ticked.
                        boolean isMaintenance = ObjectUtils.areEqual(recordType, "bakim");
                        String running = "calisiyor";
                        if (isMaintenance) {
                            machine.put("sonBakim", recordDate);
                            if (ListUtils.listOf(new String[]{"bakimda", "arizali"}).contains(machine.optString("durum"))) {
                                machine.put("durum", "calisiyor");
                            }
                        }

                        if (ObjectUtils.areEqual(recordType, "ariza")) {
                            machine.put("durum", !entry.optBoolean("onarildi") ? "arizali" : running);
                        }

                        // saveLog is built before the branch so it can either run directly or be
                        // handed to the ActionRunner that handles the expense request's reply.
                        AsyncActionTask saveLog = new AsyncActionTask(data, log, store, callback, (byte) 15);
                        // Only a parsed amount above zero files an expense. Its category follows
                        // the record type, and its description is the machine's text followed by
                        // the note, or by the category when the note is blank, limited to 200.
                        if (amount != null && amount > 0.0) {
                            String category;
                            if ("parca".equals(recordType)) {
                                category = "Makine parça";
                            } else if ("bakim".equals(recordType)) {
                                category = "Makine bakım";
                            } else if ("ariza".equals(recordType)) {
                                category = "Makine arıza";
                            } else {
                                category = "Makine gideri";
                            }

                            JSONObject expense = new JSONObject().put("", JSONObject.NULL).put("", "gider")
                                    .put("kategori", category).put("tutar", amount.doubleValue()).put("tarih", recordDate);
                            StringBuilder builder = new StringBuilder().append(machine.optString(""))
                                    .append("");
                            String logNote = log.optString("aciklama");
                            JSONObject expenseRecord = expense.put("",
                                    StringUtils2.take(200, builder.append(!StringUtils2.isBlank(logNote) ? logNote : category).toString()));
                            store.sendRequest("muhasebe_kaydi", expenseRecord, new ActionRunner(saveLog, log, (byte) 5));
                            return unit;
                        }

                        // With no positive amount, the log is saved right away without any
                        // accounting request.
                        saveLog.call();
                        return unit;
                    }

                    // When connected, the whole entry is sent with the machine id, and the reply
                    // goes to the AcceptListener through a ReservationListener of kind 15.
                    JSONObject request = new JSONObject().put("makine", machineId).put("", entry);
                    store.sendRequest("makine_kaydi_ekle", request, new ReservationListener(callback, (byte) 15));
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SaveRecordTask(DialogHandle typeField,
                          DialogHandle dateField,
                          EditText costInput,
                          EditText litreInput,
                          EditText amountInput,
                          EditText noteInput,
                          SerializableHolder payload,
                          AraclarActivity target,
                          long entityId) {
        // Vehicle form: the payload is a SerializableHolder whose string value is added to the
        // sent fields.
        this.kind = 0;
        this.typeField = typeField;
        this.dateField = dateField;
        this.costInput = costInput;
        this.litreInput = litreInput;
        this.amountInput = amountInput;
        this.noteInput = noteInput;
        this.payload = payload;
        this.target = target;
        this.entityId = entityId;
    }

    // Rethrows checked exceptions unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
