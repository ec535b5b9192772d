/*
 * Runs one of thirty branches when call() is invoked. The branch is picked by a kind byte set at
 * construction and applied to a target and a payload whose types that kind dictates. Most branches
 * cast both objects, call into an activity, dialog, list or poller, and return
 * ServiceFactory.TYPE_TWO as a fixed completion value. Kind 9 instead performs an authenticated
 * JSON POST and returns the parsed response. Any Throwable escapes through sneakyThrow unwrapped,
 * so callers see the original exception type even for checked exceptions.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.HaritaCizimActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.MakinelerActivity;
import com.ixnolia.yonetici.MasaPlaniActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.MuhasebeActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class DispatchTask implements Callable2 {
    /**
     * Values 0 to 28 have their own case. Every other value uses the default branch, which sets
     * text on an EditText.
     */
    public final byte taskKind;
    /**
     * target and payload must have the runtime types that the chosen branch casts them to. A
     * mismatch surfaces from call() as a ClassCastException.
     */
    public final Object target;
    public final Object payload;

    public DispatchTask(Object target, Object payload, byte kind) {
        this.taskKind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always builds a kind 16 task. call() passes namespace to loadApplications with false as the
     * second argument.
     */
    public DispatchTask(GirisActivity target, String columnMap, String namespace) {
        this.taskKind = (byte) 16;
        this.target = target;
        this.payload = namespace;
    }

    @Override
    public final Object call() {
        try {
            Task call;
            switch (this.taskKind) {
                case (byte) 0:
                    ConditionalPoller conditionalPoller = (ConditionalPoller) this.target;
                    Object value = this.payload;
                    // A stopped poller drops late results, so neither onSuccess nor onError fires
                    // after stopping. Failures are translated by ErrorMapper.map before reaching
                    // onError.
                    if (!conditionalPoller.stopped) {
                        conditionalPoller.onSuccess.apply2(value);
                    }
                    return ServiceFactory.TYPE_TWO;
                case (byte) 1:
                    ConditionalPoller conditionalPoller2 = (ConditionalPoller) this.target;
                    AuthException2 failure = (AuthException2) this.payload;
                    if (!conditionalPoller2.stopped) {
                        conditionalPoller2.onError.apply2(ErrorMapper.map(failure));
                    }
                    return ServiceFactory.TYPE_TWO;
                case (byte) 2:
                    AraclarActivity araclarActivity = (AraclarActivity) this.target;
                    String str = (String) this.payload;
                    // Starts an asynchronous request and returns at once. The success listener
                    // runs on MainExecutor.INSTANCE and wraps a kind 4 VehicleCardFunction.
                    // Failures go to an ImagePickerCallback bound to the same activity.
                    call = ApiClient2.create(new DocumentRequest(600, "arac-fisleri", str));
                    VehicleCardFunction mapFunction = new VehicleCardFunction(araclarActivity, (byte) 4);
                    call.addOnSuccessListener(MainExecutor.INSTANCE, new CctUploader(mapFunction, (byte) 2));
                    call.addOnFailureListener(new ImagePickerCallback(araclarActivity));
                    return ServiceFactory.TYPE_TWO;
                case (byte) 3:
                    AlertDialog alertDialog = (AlertDialog) this.target;
                    AsistanActivity asistanActivity = (AsistanActivity) this.payload;
                    // Dismisses the dialog first, then hands a fixed action key to the assistant
                    // activity.
                    alertDialog.dismiss();
                    asistanActivity.handleAction("kurallar");
                    return ServiceFactory.TYPE_TWO;
                case (byte) 4:
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.target;
                    SerializableHolder dataSource = (SerializableHolder) this.payload;
                    // The callback is assigned before the launch, so it already exists when a
                    // result comes back.
                    ayarlarActivity.callback = new SettingsTaskCallback(ayarlarActivity, (byte) 7);
                    Intent intent = new Intent(ayarlarActivity, HaritaCizimActivity.class).putExtra("", "").putExtra("baslik", "Merkezim");
                    JSONObject center = (JSONObject) dataSource.value;
                    // A missing center is passed as a null extra instead of failing on toString.
                    String centerJson = center != null ? center.toString() : null;
                    ayarlarActivity.secondaryTab.launch2(intent.putExtra("", centerJson));
                    return ServiceFactory.TYPE_TWO;
                case (byte) 5:
                    AyarlarActivity channelsActivity = (AyarlarActivity) this.target;
                    String str2 = (String) this.payload;
                    // The payload string travels in the kind 12 Executor2 callback, while the
                    // request body sent is an empty JSON object.
                    channelsActivity.callApi("kanallarim", new JSONObject(), new Executor2(str2, channelsActivity, (byte) 12));
                    return ServiceFactory.TYPE_TWO;
                case (byte) 6:
                    CalisanlarActivity calisanlarActivity = (CalisanlarActivity) this.target;
                    Map employee = (Map) this.payload;
                    calisanlarActivity.showEditDialog(employee);
                    return ServiceFactory.TYPE_TWO;
                case (byte) 7:
                    CalisanlarActivity calisanlarActivity2 = (CalisanlarActivity) this.target;
                    String type = (String) this.payload;
                    // Toggles membership, because add returns false when the type is already
                    // present. Example: selecting "x" twice leaves the set without "x".
                    // renderContent runs in both cases.
                    if (!calisanlarActivity2.selectedTypes.add(type)) {
                        calisanlarActivity2.selectedTypes.remove(type);
                    }
                    calisanlarActivity2.renderContent();
                    return ServiceFactory.TYPE_TWO;
                case (byte) 8:
                    // Hands the work to the background executor and returns without waiting for
                    // the ThreadStarter to run.
                    AppExecutors.BACKGROUND.execute(new ThreadStarter((String) this.target, (CallbackDispatcher) this.payload, (byte) 2));
                    return ServiceFactory.TYPE_TWO;
                case (byte) 9: {
                    String path = (String) this.target;
                    JSONObject payloadJson = (JSONObject) this.payload;
                    // The value call() returns for this kind: the converted response when a
                    // request is made, otherwise still null.
                    Object result = null;
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.url("".concat(path));
                    String token = SessionManager2.INSTANCE.currentAccessToken();
                    if (token != null) {
                        // The access token goes out as a Bearer Authorization header, together
                        // with an apikey header.
                        requestBuilder.header("Authorization", "Bearer ".concat(token));
                        requestBuilder.header("apikey", "");
                        String json = payloadJson.toString();
                        // The payload object is serialized and sent as the body of a POST with the
                        // application/json media type.
                        requestBuilder.method("POST", RequestBodies.create(json, MediaTypeParser.parse("application/json")));
                        HttpRequest request = requestBuilder.build();
                        HttpClient client = SupabaseClient.httpClient;
                        // The response is used right after execute(), so this branch waits for it
                        // on the calling thread.
                        HttpResponse2 response = new HttpCall(client, request, false).execute();
                        try {
                            ResponseBody responseBody = response.body;
                            String text;
                            if (responseBody != null) {
                                // The body is read into a string once, and a missing body is
                                // treated as null text.
                                text = responseBody.string();
                            } else {
                                text = null;
                            }
                            // A body that is not valid JSON leaves the result null
                            Object parsed;
                            try {
                                parsed = new JSONTokener(text == null ? "" : text).nextValue();
                            } catch (Throwable parseError) {
                                parsed = new ResultFailure(parseError);
                            }
                            if (!(parsed instanceof ResultFailure)) {
                                result = parsed;
                            }
                            // A body that parses is returned even when isSuccessful() is false.
                            // Only an unparsed body on a failing response throws. Example: a
                            // failing response with code 503 and a non-JSON body throws with
                            // "(503)" in the message. A successful response with an unparseable
                            // body passes null on to fromJsonValue.
                            if (result == null && !response.isSuccessful()) {
                                throw new IllegalStateException("Sunucuya ulaşılamadı (" + response.code + ").");
                            }
                            result = JsonUtils.fromJsonValue(result);
                        } catch (Throwable error) {
                            // When anything in the block throws, the response is closed with that
                            // error passed along, and the same error is then rethrown.
                            CloseUtils.closeFinally(response, error);
                            throw error;
                        }
                        // Reached only when nothing threw, so each path closes the response
                        // exactly once.
                        response.close();
                    } else {
                        // Without an access token no request is built or sent; Checks.fail is
                        // called with a fixed message.
                        Checks.fail("Giriş yapın.");
                    }
                    return result;
                }
                case (byte) 10:
                    LinkedHashSet couriers = (LinkedHashSet) this.target;
                    FirmaKuryeActivity firmaKuryeActivity = (FirmaKuryeActivity) this.payload;
                    ServiceFactory otherSlot = ServiceFactory.TYPE_TWO;
                    if (couriers.isEmpty()) {
                        // An empty selection only shows a toast and sends nothing.
                        firmaKuryeActivity.showToast("Kurye seçin.");
                    } else {
                        // The selected couriers are copied into a list in set iteration order and
                        // sent as the "teller" JSON array.
                        firmaKuryeActivity.request("kuryeleri_ortak_kullan", new JSONObject().put("teller", new JSONArray((Collection<?>) CollectionUtils.toMutableList(couriers))), new FirmaKuryeCallback(firmaKuryeActivity, (byte) 10));
                    }
                    return otherSlot;
                case (byte) 11:
                    FirmaKuryeActivity firmaKuryeActivity2 = (FirmaKuryeActivity) this.target;
                    // The payload is coerced with BaseActivity.toNumber and truncated to a long
                    // before it is sent.
                    firmaKuryeActivity2.sendRequest("kurye_paylasim_bitir", new JSONObject().put("", (long) BaseActivity.toNumber(this.payload)), "", new FirmaKuryeTask(firmaKuryeActivity2, (byte) 28));
                    return ServiceFactory.TYPE_TWO;
                case (byte) 12:
                    List dayNames = (List) this.target;
                    FirmaKuryeActivity firmaKuryeActivity3 = (FirmaKuryeActivity) this.payload;
                    // Builds one weekly option per day name, keyed by its 1-based position.
                    // Example: the third name gets the key indexedKey(3, "haftalik:").
                    ArrayList weeklyOptions = new ArrayList(CollectionUtils3.sizeOrDefault(dayNames));
                    int index = 0;
                    for (Object next : dayNames) {
                        int nextIndex = index + 1;
                        // index goes negative only after int overflow, and that case is reported
                        // through throwIndexOverflow instead of producing a bad key.
                        if (index >= 0) {
                            String dayName = (String) next;
                            weeklyOptions.add(new Pair2(JsonUtils2.indexedKey(nextIndex, "haftalik:"), "Haftalık · " + dayName));
                            index = nextIndex;
                        } else {
                            CollectionUtilsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    // Monthly options cover days 1 through 28 inclusive, so each chosen day exists
                    // in every month.
                    IntProgression intRange = new IntRange(1, 28, 1);
                    ArrayList monthlyOptions = new ArrayList(CollectionUtils3.sizeOrDefault(intRange));
                    Iterator dayIterator = intRange.iterator();
                    while (((IntProgressionIterator) dayIterator).hasNext) {
                        int nextInt = ((IntProgressionIterator) dayIterator).nextInt();
                        monthlyOptions.add(new Pair2(JsonUtils2.indexedKey(nextInt, "aylik:"), Errors.surround(nextInt, "Aylık · her ayın ", "")));
                    }
                    // Weekly options come first, then monthly ones. The labels are taken from each
                    // pair's second value in that same order, and the full options list is passed
                    // to DialogActionListener.
                    ArrayList options = CollectionUtils.plus(weeklyOptions, monthlyOptions);
                    AlertDialog.Builder showToast = new AlertDialog.Builder(firmaKuryeActivity3).setTitle("");
                    ArrayList labels = new ArrayList(CollectionUtils3.sizeOrDefault(options));
                    for (Object pair : options) {
                        labels.add((String) ((Pair2) pair).second);
                    }
                    showToast.setItems((CharSequence[]) labels.toArray(new String[0]), new DialogActionListener(options, firmaKuryeActivity3, (byte) 3)).show();
                    return ServiceFactory.TYPE_TWO;
                case (byte) 13:
                    AlertDialog alertDialog2 = (AlertDialog) this.target;
                    FirmaKuryeActivity firmaKuryeActivity4 = (FirmaKuryeActivity) this.payload;
                    // The dialog is dismissed before loadFirmaData runs.
                    alertDialog2.dismiss();
                    firmaKuryeActivity4.loadFirmaData();
                    return ServiceFactory.TYPE_TWO;
                case (byte) 14:
                    Callable2 pendingTask = (Callable2) this.target;
                    FirmaKuryeActivity firmaKuryeActivity5 = (FirmaKuryeActivity) this.payload;
                    // Runs the pending task synchronously, then reloads status and then shares.
                    pendingTask.call();
                    firmaKuryeActivity5.loadStatus();
                    firmaKuryeActivity5.loadShares();
                    return ServiceFactory.TYPE_TWO;
                case (byte) 15:
                    FirmalarActivity firmalarActivity = (FirmalarActivity) this.target;
                    EditText searchInput = (EditText) this.payload;
                    firmalarActivity.searchQuery = searchInput.getText().toString();
                    firmalarActivity.runSearch();
                    return ServiceFactory.TYPE_TWO;
                case (byte) 16:
                    GirisActivity girisActivity = (GirisActivity) this.target;
                    String str5 = (String) this.payload;
                    girisActivity.loadApplications(str5, false);
                    return ServiceFactory.TYPE_TWO;
                case (byte) 17:
                    HavuzBolgeleriActivity havuzBolgeleriActivity = (HavuzBolgeleriActivity) this.target;
                    Map editedZone = (Map) this.payload;
                    JSONArray otherZones = new JSONArray();
                    // Each valid zone's entry is converted with toJsonValue into one array, which
                    // is sent to the map screen as the "digerler" extra.
                    for (Object zone : havuzBolgeleriActivity.getValidZones()) {
                        otherZones.put(JsonUtils.toJsonValue(((Map) zone).get("")));
                    }
                    // As in kind 4, the callback is stored before the launch so that it is in
                    // place for the result.
                    havuzBolgeleriActivity.zoneCallback = new PoolRegionCallback(havuzBolgeleriActivity, (byte) 4);
                    Intent zoneIntent = new Intent(havuzBolgeleriActivity, HaritaCizimActivity.class).putExtra("", "cokgen").putExtra("baslik", "Teslim alanı");
                    Object zoneShape = editedZone.get("");
                    // A zone with no stored shape sends a null extra instead of failing.
                    String zoneShapeJson = zoneShape != null ? JsonUtils.toJsonValue(zoneShape).toString() : null;
                    havuzBolgeleriActivity.launcher.launch2(zoneIntent.putExtra("", zoneShapeJson).putExtra("digerler", otherZones.toString()));
                    return ServiceFactory.TYPE_TWO;
                case (byte) 18:
                    SerializableHolder serializableHolder = (SerializableHolder) this.target;
                    Callable2 completion = (Callable2) this.payload;
                    // The holder may not contain a dialog yet. The completion runs whether or not
                    // one was dismissed.
                    AlertDialog alertDialog3 = (AlertDialog) serializableHolder.value;
                    if (alertDialog3 != null) {
                        alertDialog3.dismiss();
                    }
                    completion.call();
                    return ServiceFactory.TYPE_TWO;
                case (byte) 19:
                    SerializableHolder serializableHolder2 = (SerializableHolder) this.target;
                    SerializableHolder serializableHolder3 = (SerializableHolder) this.payload;
                    // Sets every item's quantity to its available amount before the next step
                    // runs.
                    for (OrderItem orderItem : (Iterable<OrderItem>) serializableHolder2.value) {
                        orderItem.quantity = orderItem.available;
                    }
                    Object nextStep = serializableHolder3.value;
                    // The next step must already be assigned. A null value reports an
                    // uninitialized property instead of running.
                    if (nextStep == null) {
                        StringUtils.throwUninitializedPropertyAccessException("");
                        throw null;
                    }
                    ((Callable2) nextStep).call();
                    return ServiceFactory.TYPE_TWO;
                case (byte) 20:
                    Activity activity = (Activity) this.target;
                    DialogListener dialogListener = (DialogListener) this.payload;
                    // show() returns without waiting for a tap, so dialogListener.call() runs
                    // while the confirmation is still on screen.
                    new AlertDialog.Builder(activity).setMessage("✓ Alım paketi Havuz'a düştü; kurye adresten alıp getirecek.").setPositiveButton("Tamam", null).show();
                    dialogListener.call();
                    return ServiceFactory.TYPE_TWO;
                case (byte) 21:
                    KiralamaActivity kiralamaActivity = (KiralamaActivity) this.target;
                    // The tab is stored before renderContent, so the redraw uses the new tab. Kind
                    // 28 does the same with selectedArea before renderTables.
                    kiralamaActivity.currentTab = (String) this.payload;
                    kiralamaActivity.renderContent();
                    return ServiceFactory.TYPE_TWO;
                case (byte) 22:
                    Callable2 saveTask = (Callable2) this.target;
                    MakinelerActivity makinelerActivity = (MakinelerActivity) this.payload;
                    // The save task runs before the toast and the machine reload.
                    saveTask.call();
                    Toast.makeText(makinelerActivity, "Makine kaydedildi.", Toast.LENGTH_SHORT).show();
                    makinelerActivity.loadMachines();
                    return ServiceFactory.TYPE_TWO;
                case (byte) 23:
                    MasaPlaniActivity masaPlaniActivity = (MasaPlaniActivity) this.target;
                    Table table = (Table) this.payload;
                    // The table id is sent under the "masa" key, and the reply is handled by a
                    // kind 3 TablePlanCallback.
                    masaPlaniActivity.request("", new JSONObject().put("masa", table.id), new TablePlanCallback(masaPlaniActivity, (byte) 3));
                    return ServiceFactory.TYPE_TWO;
                case (byte) 24:
                    MasaPlaniActivity masaPlaniActivity2 = (MasaPlaniActivity) this.target;
                    ArrayList arrayList4 = (ArrayList) this.payload;
                    masaPlaniActivity2.showQrSheet(arrayList4);
                    return ServiceFactory.TYPE_TWO;
                case (byte) 25:
                    MasaPlaniActivity masaPlaniActivity3 = (MasaPlaniActivity) this.target;
                    Drawing tableDrawing = (Drawing) this.payload;
                    masaPlaniActivity3.request("masa_cizim_sil", new JSONObject().put("", tableDrawing.id), new TablePlanCallback(masaPlaniActivity3, (byte) 7));
                    return ServiceFactory.TYPE_TWO;
                case (byte) 26:
                    List list2 = (List) this.target;
                    Callable2 completion2 = (Callable2) this.payload;
                    // Clears the list in place, so every holder of this same list sees it emptied
                    // before the completion runs.
                    list2.clear();
                    completion2.call();
                    return ServiceFactory.TYPE_TWO;
                case (byte) 27:
                    MasalarActivity masalarActivity = (MasalarActivity) this.target;
                    Map tableCall = (Map) this.payload;
                    // The table number from the call map is coerced with toNumber and truncated to
                    // a long.
                    masalarActivity.request("masa_cagrisi_kapat", new JSONObject().put("masa", (long) BaseActivity.toNumber(tableCall.get("masa"))), new MasaCallback(masalarActivity, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                case (byte) 28:
                    ((MasalarActivity) this.target).selectedArea = (String) this.payload;
                    ((MasalarActivity) this.target).renderTables();
                    return ServiceFactory.TYPE_TWO;
                default:
                    // Any kind outside 0 to 28 lands here and sets the payload string as the
                    // EditText's text.
                    EditText input = (EditText) this.target;
                    String text = (String) this.payload;
                    input.setText(text);
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            // Catches every Throwable from any branch, including the status and cast errors, and
            // rethrows it unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates with its own
        // type, and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
