/*
 * Saves a machine from the edit dialog's fields, either through a server command or into the local
 * store. apply2 first gathers every input into one JSONObject record. When the store is online it
 * sends that record as "makine_kaydet". Offline, it validates name, type and maintenance interval,
 * finds or creates the machine in the store's "makineler" array, copies trimmed and length-limited
 * fields onto it, saves the store and runs the completion task. Validation failures go to the
 * activity's hataGoster and leave the store unwritten.
 */
package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.MakinelerActivity;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MachineSaveAction implements Transformer {
    public final EditText nameInput;
    public final EditText priceInput;
    public final DialogHandle purchaseDate;
    public final MakinelerActivity host;
    public final Long machineId;
    public final EditText brandInput;
    public final EditText modelInput;
    public final EditText noteInput;
    public final EditText serialInput;
    public final EditText typeInput;
    public final DialogHandle statusSpinner;
    public final EditText groupsInput;
    public final EditText placeInput;
    public final DialogHandle warrantyDate;
    public final EditText maintenanceDaysInput;
    public final DialogHandle maintenanceDate;
    public final DialogHandle ownerSpinner;

    /**
     * The parameters arrive in a different order from the fields, and each is stored unchanged. id
     * is null when a new machine is being created.
     */
    public MachineSaveAction(EditText ad, EditText tur, EditText yer, EditText marka, EditText model, EditText seriNo, DialogHandle alisTarih, EditText alisInput, DialogHandle garantiTarih, EditText bakimGun, DialogHandle bakimTarih, DialogHandle sorumluSpin, DialogHandle durumSpin, EditText note, MakinelerActivity host, Long id, EditText gruplar) {
        nameInput = ad;
        typeInput = tur;
        placeInput = yer;
        brandInput = marka;
        modelInput = model;
        serialInput = seriNo;
        purchaseDate = alisTarih;
        priceInput = alisInput;
        warrantyDate = garantiTarih;
        maintenanceDaysInput = bakimGun;
        maintenanceDate = bakimTarih;
        ownerSpinner = sorumluSpin;
        statusSpinner = durumSpin;
        noteInput = note;
        this.host = host;
        machineId = id;
        groupsInput = gruplar;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            // The argument is the completion callback. It runs through a DispatchTask of kind 22
            // once saving succeeds.
            Callable2 onSaved = (Callable2) obj;
            JSONArray gruplar = new JSONArray();
            // The groups text is split on commas, each piece is trimmed, and empty pieces are
            // dropped. For example, "a, ,b " gives ["a","b"].
            for (String token : (Iterable<String>) StringUtils2.split(this.groupsInput.getText().toString(), new String[]{","})) {
                if (StringUtils2.trim(token).toString().length() > 0) {
                    gruplar.put(StringUtils2.trim(token).toString());
                }
            }
            // The record holds the raw text of each field. The price has its commas turned into
            // dots, and the dates come from the date handles' values.
            JSONObject fields = Errors.putText(this.modelInput, Errors.putText(this.brandInput, Errors.putText(this.placeInput, Errors.putText(this.typeInput, Errors.putText(this.nameInput, new JSONObject(), "ad"), "tur"), "yer"), "marka"), "model").put("seriNo", this.serialInput.getText().toString()).put("urunGruplari", gruplar).put("alisTarihi", (String) this.purchaseDate.value).put("alisBedeli", StringUtils.replace(this.priceInput.getText().toString(), ",", ".")).put("garanti", (String) this.warrantyDate.value);
            // Owner and status come from each spinner's selection(), and the note goes under
            // "notu".
            JSONObject record = Errors.putText(this.noteInput, Errors.putText(this.maintenanceDaysInput, fields, "bakimGun").put("sonBakim", (String) this.maintenanceDate.value).put("sorumluId", this.ownerSpinner.selection()).put("durum", this.statusSpinner.selection()), "notu");
            MakinelerActivity makinelerActivity = this.host;
            MachineStore machineStore = makinelerActivity.getDataStore();
            // Error messages are routed to the activity's hataGoster method through this reporter.
            ErrorReporter onError = new ErrorReporter(1, makinelerActivity, MakinelerActivity.class, "hataGoster", "hataGoster(Ljava/lang/String;)V");
            DispatchTask dispatchTask = new DispatchTask(onSaved, makinelerActivity, (byte) 22);
            // Online stores send the record to the server; otherwise it is validated and written locally.
            if (machineStore.isOnline()) {
                // A new machine sends JSONObject.NULL as its id. The local checks below are
                // skipped on this path, and the completion task is handed to a CallbackDispatcher
                // of kind 19.
                machineStore.sendCommand("makine_kaydet", new JSONObject().put("id", this.machineId != null ? this.machineId : JSONObject.NULL).put("v", record), new CallbackDispatcher(dispatchTask, (byte) 19));
            } else {
                // Name and type are trimmed and cut to 60 and 40 characters before the length
                // check. So " X " fails as a single character.
                String adDeger = StringUtils2.take(60, StringUtils2.trim(record.optString("ad")).toString());
                String turDeger = StringUtils2.take(40, StringUtils2.trim(record.optString("tur")).toString());
                if (adDeger.length() < 2) {
                    onError.invoke("Makinenin adını yazın.");
                } else if (turDeger.length() < 2) {
                    onError.invoke("Türü seçin ya da yazın.");
                } else {
                    Integer bakimGun = NumberParser2.parseInteger(record.optString("bakimGun"));
                    // An interval that parses must lie in IntRange(1, 1095). One that yields null
                    // passes the check and later removes "bakimGun".
                    if (bakimGun != null && !new IntRange(1, 1095, 1).contains(bakimGun.intValue())) {
                        onError.invoke("Bakım aralığı 1–1095 gün olmalı.");
                    } else {
                        JSONObject store = machineStore.loadStore();
                        JSONObject makine = null;
                        if (this.machineId != null) {
                            long id = this.machineId.longValue();
                            JSONArray makineler = store.getJSONArray("makineler");
                            Iterator candidateIterator = MachineStore.toJsonObjectList(makineler).iterator();
                            while (true) {
                                if (candidateIterator.hasNext()) {
                                    Object next = candidateIterator.next();
                                    JSONObject candidate = (JSONObject) next;
                                    // Entries are matched by numeric id, and entries marked
                                    // "silindi" are skipped, so a deleted machine counts as not
                                    // found.
                                    if (candidate.optLong("id") == id && !candidate.optBoolean("silindi")) {
                                        makine = candidate;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            JSONObject found = makine;
                            if (found == null) {
                                onError.invoke("Makine bulunamadı.");
                                // When no machine is found, the save ends without writing the
                                // store.
                                return UnitValue.INSTANCE;
                            }
                            makine = found;
                        } else {
                            // A new machine gets the next counter id, the status "calisiyor" and a
                            // creation timestamp. It is appended before its fields are filled, and
                            // the same object is edited in place, so the later puts reach the
                            // stored array.
                            makine = new JSONObject().put("id", MachineStore.nextCounter(store)).put("durum", "calisiyor").put("olusturma", MachineStore.dateFormat.format(new Date()));
                            store.getJSONArray("makineler").put(makine);
                        }
                        makine.put("ad", adDeger).put("tur", turDeger);
                        // Each optional text field is trimmed and cut to its limit, for example
                        // "notu" to 300 characters. An empty result removes the key, so clearing
                        // an input deletes the stored value.
                        Iterator limitIterator = ((List<ValuePair>) ListUtils.listOf(new ValuePair[]{new ValuePair("marka", 40), new ValuePair("model", 40), new ValuePair("seriNo", 40), new ValuePair("yer", 40), new ValuePair("alisTarihi", 10), new ValuePair("garanti", 10), new ValuePair("notu", 300)})).iterator();
                        while (limitIterator.hasNext()) {
                            ValuePair limitPair = (ValuePair) limitIterator.next();
                            String key = (String) limitPair.first;
                            int limit = ((Number) limitPair.second).intValue();
                            String value = StringUtils2.take(limit, StringUtils2.trim(record.optString(key)).toString());
                            if (value.length() == 0) {
                                makine.remove(key);
                            } else {
                                makine.put(key, value);
                            }
                        }
                        // The groups array replaces the stored one as a whole.
                        JSONArray groups = record.optJSONArray("urunGruplari");
                        if (groups != null) {
                            makine.put("urunGruplari", groups);
                        }
                        Double bedel = NumberParser.toDoubleOrNull(StringUtils.replace(record.optString("alisBedeli"), ",", "."));
                        // JSONObject.put returns the object itself, so the key is removed only
                        // when the price does not parse. For example, "12,5" is stored as 12.5.
                        if (bedel == null || makine.put("alisBedeli", bedel.doubleValue()) == null) {
                            makine.remove("alisBedeli");
                        }
                        if (bakimGun != null) {
                            makine.put("bakimGun", bakimGun.intValue());
                        } else {
                            makine.remove("bakimGun");
                        }
                        String son = record.optString("sonBakim");
                        // A blank last-maintenance date leaves any stored value in place rather
                        // than removing it.
                        if (StringUtils2.isBlank(son)) {
                            son = null;
                        }
                        if (son != null) {
                            makine.put("sonBakim", son);
                        }
                        Number sorumlu = NumberParser2.parseLong(record.optString("sorumluId"));
                        // This follows the same rule as the price: the key is removed only when
                        // the owner id does not parse.
                        if (sorumlu == null || makine.put("sorumluId", sorumlu.longValue()) == null) {
                            makine.remove("sorumluId");
                        }
                        String durum = record.optString("durum");
                        // A blank status keeps the existing one, which for a new machine is
                        // "calisiyor".
                        if (StringUtils2.isBlank(durum)) {
                            durum = null;
                        }
                        if (durum != null) {
                            makine.put("durum", durum);
                        }
                        // The store is saved before the completion task is called, so the callback
                        // runs only after the write.
                        machineStore.saveStore(store);
                        dispatchTask.call();
                    }
                }
            }
            // Every path that does not throw returns the unit value, including the branches that
            // report errors.
            return UnitValue.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Rethrows the caught throwable unchanged, so the checked exceptions from the JSON calls leave
     * apply2 without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
