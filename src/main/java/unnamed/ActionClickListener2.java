/*
 * Dispatches taps for many screens through one View.OnClickListener, picking the action from the
 * type byte given at construction. The first and second fields carry that action's context and
 * argument, usually an activity and a map, view or record. onClick casts them to the types its
 * case expects. Several cases build dialogs or date pickers. Others start background writes or API
 * calls and pass the views and activities to their result callbacks. Checked exceptions thrown
 * inside a case, such as JSONException from JSONObject.put, leave onClick unchecked through
 * sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AcilUyariActivity;
import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.GecmisActivity;
import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.HakedisDuzeniActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.KimlikTamamlaActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.KuryeGecmisHakedisActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.OdemePlatformlariActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.ProfilActivity;
import com.ixnolia.yonetici.RehberActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Each instance serves exactly one action, chosen by type; first and second must match the casts
 * of that case, or the click fails with ClassCastException.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 28 select a numbered case; any other value falls through to the default
     * supplier-dialog branch.
     */
    public final byte type;
    public final Object first;
    public final Object second;

    /**
     * The arguments run context, then argument, then selector, matching first, second and type.
     */
    public ActionClickListener2(Object obj, Object obj2, byte type) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        // The whole switch sits in one try so the checked exceptions from the JSON builders can be
        // rethrown without a throws clause.
        try {
            // Serves as the empty starting list that cases 12, 19 and 22 extend into database path
            // segments.
            EmptyList emptyPath = EmptyList.INSTANCE;
            switch (this.type) {
                case 0:
                    AcilUyariActivity acilUyariActivity = (AcilUyariActivity) this.first;
                    String str = (String) this.second;
                    // The alert is acknowledged before the screen closes, so the acknowledgement
                    // call still gets a live activity.
                    Notifications.acknowledgeAlert(acilUyariActivity, str);
                    acilUyariActivity.finish();
                    return;
                case 1:
                    final AsistanActivity asistanActivity = (AsistanActivity) this.first;
                    final Map exchange = (Map) this.second;
                    // Builds the dialog body: the question line first, then a header and a result
                    // block for each tool entry.
                    LinearLayout linearLayout = new LinearLayout(asistanActivity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setPadding(48, 16, 48, 16);
                    // tools holds the entries iterated below, each cast to a Map that carries
                    // arac, girdi and sonuc.
                    ArrayList tools = Errors.addAndGetList(linearLayout,
                            BaseActivity.label(asistanActivity, Errors.appendValue(exchange, "soru", new StringBuilder("Sorunuz: ")),
                                    13.0f, 0, false, 12), exchange, "araclar");
                    // An empty tool list gets a grey notice instead of an empty dialog body.
                    if (tools.isEmpty()) {
                        linearLayout.addView(asistanActivity.hint(-7829368, "Bu cevap için veri okunmadı."));
                    }
                    for (Object toolObj : tools) {
                        Map tool = (Map) toolObj;
                        Object input = tool.get("girdi");
                        // A non-map girdi is treated as absent, and the emptiness check below does
                        // the same for an empty map, so neither adds a " {}" suffix; input {"a":1}
                        // gives the suffix ` {"a":1}`.
                        Map toolInput = input instanceof Map ? (Map) input : null;
                        if (toolInput != null && toolInput.isEmpty()) {
                            toolInput = null;
                        }
                        String suffix = toolInput != null ? " " + new JSONObject(toolInput) : "";
                        TextView toolView = BaseActivity.label(asistanActivity, Errors.appendValue(tool, "arac", new StringBuilder(), suffix), 13.0f, 0, true, 4);
                        toolView.setPadding(0, 12, 0, 4);
                        linearLayout.addView(toolView);
                        // String.valueOf shows a missing sonuc as the text "null" rather than
                        // failing.
                        TextView resultView = BaseActivity.label(asistanActivity, String.valueOf(tool.get("sonuc")), 12.0f, -9342598, false, 8);
                        resultView.setTextIsSelectable(true);
                        resultView.setBackgroundColor(-723723);
                        resultView.setPadding(12, 8, 12, 8);
                        linearLayout.addView(resultView);
                    }
                    linearLayout.addView(asistanActivity.hint(-7829368, "Bunların dışında yapay zekâya hiçbir veri gitmez. Ad, telefon, TC no, e-posta, IBAN ve adres süzgeçten geçirilir."));
                    AlertDialog.Builder builder = new AlertDialog.Builder(asistanActivity).setTitle("Asistana ne gönderildi?");
                    // The body is wrapped in a ScrollView so a long list of tool results can
                    // scroll inside the dialog.
                    ScrollView scrollView = new ScrollView(asistanActivity);
                    scrollView.addView(linearLayout);
                    builder.setView(scrollView).setPositiveButton("Kapat", null).show();
                    return;
                case 2:
                    final CheckBox checkBox = (CheckBox) this.first;
                    final AsistanActivity asistanActivity2 = (AsistanActivity) this.second;
                    // The checked state is read once and passed both in the payload and to the
                    // callback, so both use the same value.
                    boolean isChecked = checkBox.isChecked();
                    JSONObject sharePayload = new JSONObject().put("sahip", asistanActivity2.ownerId()).put("acik", isChecked);
                    asistanActivity2.callApi("yz_gelistirme_paylasimi", sharePayload, new InvoiceCallback(asistanActivity2, isChecked, (byte) 0));
                    return;
                case 3:
                    JSONObject employee = (JSONObject) this.first;
                    Button button = (Button) this.second;
                    // Toggles the pay type: "saatlik" becomes "aylik", and anything else,
                    // including a missing key (optString gives ""), becomes "saatlik".
                    employee.put("ucretTuru", DiffUtils.safeEquals(employee.optString("ucretTuru"), "saatlik") ? "aylik" : "saatlik");
                    // This reads the value written just above, so the button shows "TL / saat"
                    // only after switching to hourly and is blank after switching to monthly.
                    button.setText(DiffUtils.safeEquals(employee.optString("ucretTuru"), "saatlik") ? "TL / saat" : "");
                    return;
                case 4:
                    final FirmaKuryeActivity firmaKuryeActivity = (FirmaKuryeActivity) this.first;
                    final Map map4 = (Map) this.second;
                    // The picker opens on tomorrow; Calendar.add rolls the month and year, so 31
                    // December opens on 1 January of the next year.
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                    // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month
                    // needs no adjustment.
                    new DatePickerDialog(firmaKuryeActivity, new DateSetListener2(firmaKuryeActivity, map4, (byte) 0), tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH)).show();
                    return;
                case 5:
                    FirmalarActivity firmalarActivity = (FirmalarActivity) this.first;
                    String phone = (String) this.second;
                    firmalarActivity.dial(phone);
                    return;
                case 6:
                    GecmisActivity gecmisActivity = (GecmisActivity) this.first;
                    RecordBuilder recordBuilder = (RecordBuilder) this.second;
                    // Opens the courier's earnings history, passing the owner id, the courier's
                    // phone and name, and a flag from comparing the record's category.
                    gecmisActivity.startActivity(new Intent(gecmisActivity, KuryeGecmisHakedisActivity.class).putExtra("", gecmisActivity.ownerId()).putExtra("kuryeTel", recordBuilder.key).putExtra("kuryeAd", recordBuilder.label).putExtra("", DiffUtils.safeEquals(recordBuilder.category, "")));
                    return;
                case 7:
                    GirisActivity girisActivity = (GirisActivity) this.first;
                    EditText editText = (EditText) this.second;
                    // The typed text is trimmed before it reaches the report dialog, so
                    // surrounding spaces are not sent.
                    ReportDialogs.showReportDialog(girisActivity, "GirisActivity", "patron", StringUtils2.trim(editText.getText().toString()).toString());
                    return;
                case 8:
                    List<?> list = (List) this.first;
                    RadioButton radioButton = (RadioButton) this.second;
                    // Works as a radio group by hand: only the clicked button stays checked, and
                    // if it is not in the list every button ends unchecked.
                    for (Object option : list) {
                        RadioButton other = (RadioButton) option;
                        other.setChecked(DiffUtils.safeEquals(other, radioButton));
                    }
                    return;
                case 9:
                    PlaceMarker placeMarker = (PlaceMarker) this.first;
                    IlanVerActivity ilanVerActivity = (IlanVerActivity) this.second;
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("".concat(placeMarker.userId)));
                    ilanVerActivity.startActivity(intent);
                    return;
                case 10:
                    SerializableHolder dialogHolder = (SerializableHolder) this.first;
                    Callable2 callable2 = (Callable2) this.second;
                    // The held dialog may be null; it is closed only when present, and the
                    // callable runs after that, either way.
                    Dialog dialog = (AlertDialog) dialogHolder.value;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    callable2.call();
                    return;
                case 11:
                    Activity activity = (Activity) this.first;
                    String clipText = (String) this.second;
                    Object systemService = activity.getSystemService("clipboard");
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("terminal", clipText));
                    Toast.makeText(activity, "Kopyalandı", Toast.LENGTH_SHORT).show();
                    return;
                case 12:
                    final KimlikTamamlaActivity kimlikTamamlaActivity = (KimlikTamamlaActivity) this.first;
                    final Button button2 = (Button) this.second;
                    EditText tcNoField = kimlikTamamlaActivity.tcNoField;
                    // throwUninitialized is expected to throw; the throw null after it only
                    // satisfies the compiler's flow check, and would raise NullPointerException if
                    // reached.
                    if (tcNoField == null) {
                        DiffUtils.throwUninitialized("");
                        throw null;
                    }
                    String tcNo = JsonUtils2.textOf(tcNoField);
                    UserIdentity userIdentity = SessionManager2.INSTANCE.currentUser();
                    String uid = userIdentity != null ? userIdentity.uid : null;
                    // The session is checked before the number, so a logged-out user sees the
                    // session message even with a valid number; "1234567890" (10 digits) gets the
                    // 11-digit toast.
                    if (uid == null) {
                        Toast.makeText(kimlikTamamlaActivity, "Oturum geçersiz, tekrar giriş yapın", Toast.LENGTH_LONG).show();
                        return;
                    } else if (tcNo.length() != 11) {
                        Toast.makeText(kimlikTamamlaActivity, "TC kimlik no 11 haneli olmalı", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The button is disabled before the save starts and handed to both result
                        // callbacks below.
                        button2.setEnabled(false);
                        TextView textView = kimlikTamamlaActivity.txtDurum;
                        if (textView == null) {
                            DiffUtils.throwUninitialized("txtDurum");
                            throw null;
                        }
                        textView.setText("Kaydediliyor...");
                        TextView textView2 = kimlikTamamlaActivity.txtDurum;
                        if (textView2 == null) {
                            DiffUtils.throwUninitialized("txtDurum");
                            throw null;
                        }
                        textView2.setTextColor(-7829368);
                        // The ID number is always written; the image field is added only when a
                        // pending image is held, so an existing image is left in place otherwise.
                        Map updates = MapFactory.linkedMapOf(new Pair2("tcKimlikNo", tcNo));
                        String pendingImage = kimlikTamamlaActivity.pendingValue;
                        if (pendingImage != null) {
                            updates.put("kimlikGorselBase64", pendingImage);
                        }
                        // Builds the path kullanicilar/<uid>; the child call below adds sabit, and
                        // updateChildren changes only the listed keys there.
                        ArrayList userPath = CollectionUtils.plus(CollectionUtils.plus(emptyPath, FirmRegistry.pathOf("kullanicilar")), FirmRegistry.pathOf(uid));
                        Task saveTask = new PathUtils(userPath, null).child("sabit").updateChildren(updates);
                        Executor2 executor2 = new Executor2(kimlikTamamlaActivity, button2, (byte) 26);
                        TaskResultCallback successCallback = new TaskResultCallback(executor2, (byte) 16);
                        // The success callback runs on the main executor because it updates views;
                        // the failure handler gets the same activity and button.
                        saveTask.onSuccess(MainExecutor.INSTANCE, successCallback);
                        saveTask.onFailure(new CallbackHandler(kimlikTamamlaActivity, button2, (byte) 13));
                        return;
                    }
                case 13:
                    final KiralamaActivity kiralamaActivity = (KiralamaActivity) this.first;
                    final Map customer = (Map) this.second;
                    // Opens the customer form on the tapped customer's existing data.
                    kiralamaActivity.showCustomerForm(customer, new ItemLabelFormatter((byte) 23));
                    return;
                case 14:
                    KiralamaActivity kiralamaActivity2 = (KiralamaActivity) this.first;
                    DialogHandle customerChoice = (DialogHandle) this.second;
                    // Passing null opens an empty form for a new customer; the Executor2 passed
                    // here holds the customer choice and the activity.
                    kiralamaActivity2.showCustomerForm(null, new Executor2(customerChoice, kiralamaActivity2, (byte) 28));
                    return;
                case 15:
                    Button button3 = (Button) this.first;
                    final AlertDialog alertDialog = (AlertDialog) this.second;
                    // The button stays disabled while the terms approval request runs; on success
                    // the dialog is handed to the callback, and on failure the button is.
                    button3.setEnabled(false);
                    JSONObject termsPayload = new JSONObject().put("", "isletme");
                    Task approveTask = ApiClient3.call("kosullari_onayla", termsPayload);
                    TaskResultCallback approveCallback = new TaskResultCallback(alertDialog, (byte) 21);
                    approveTask.onSuccess(MainExecutor.INSTANCE, approveCallback);
                    approveTask.onFailure(new TaskResultCallback(button3, (byte) 22));
                    return;
                case 16:
                    final KuryeGecmisHakedisActivity kuryeGecmisHakedisActivity = (KuryeGecmisHakedisActivity) this.first;
                    final LinearLayout linearLayout2 = (LinearLayout) this.second;
                    Calendar today = Calendar.getInstance();
                    // Unlike case 4, this picker opens on today's date.
                    new DatePickerDialog(kuryeGecmisHakedisActivity, new DateSetListener2(kuryeGecmisHakedisActivity, linearLayout2, (byte) 1), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
                    return;
                case 17:
                    final MasalarActivity masalarActivity = (MasalarActivity) this.first;
                    final Map shelf = (Map) this.second;
                    // The shelf id goes into the payload as a long, so any fractional part of the
                    // parsed number is dropped.
                    JSONObject shelfPayload = new JSONObject().put("", (long) BaseActivity.numberOf(shelf.get("")));
                    masalarActivity.request("raf_icerigi", shelfPayload, new ActionRunner(masalarActivity, shelf, (byte) 6));
                    return;
                case 18:
                    MesaiPlaniActivity mesaiPlaniActivity = (MesaiPlaniActivity) this.first;
                    ShiftEntry shiftEntry = (ShiftEntry) this.second;
                    // The staff id is stored before refresh, so the refresh draws the plan for the
                    // newly selected person.
                    mesaiPlaniActivity.selectedStaffId = shiftEntry.id;
                    mesaiPlaniActivity.refresh();
                    return;
                case 19:
                    EditText nameInput = (EditText) this.first;
                    final OdemePlatformlariActivity odemePlatformlariActivity = (OdemePlatformlariActivity) this.second;
                    String platformName = JsonUtils2.textOf(nameInput);
                    // A blank name only shows a toast, and the input keeps its content.
                    if (platformName.length() == 0) {
                        Toast.makeText(odemePlatformlariActivity, "Bir isim girin", Toast.LENGTH_SHORT).show();
                    } else {
                        String companyCode = odemePlatformlariActivity.companyCode;
                        // With no company code nothing is written, but the input below is still
                        // cleared.
                        if (companyCode != null) {
                            ArrayList firmPath = CollectionUtils.plus(CollectionUtils.plus(emptyPath, FirmRegistry.pathOf("firmalar")), FirmRegistry.pathOf(companyCode));
                            String dugumAdi = odemePlatformlariActivity.dugumAdi;
                            if (dugumAdi == null) {
                                DiffUtils.throwUninitialized("dugumAdi");
                                throw null;
                            }
                            ArrayList nodePath = CollectionUtils.plus(firmPath, FirmRegistry.pathOf(dugumAdi));
                            // Writes true at firmalar/<code>/<dugumAdi>/<name>, so the platform
                            // name itself is the key; adding the same name again rewrites the same
                            // entry.
                            Task addTask = new PathUtils(nodePath, null).child(platformName).setValue(Boolean.TRUE);
                            ActionRunner actionRunner = new ActionRunner(odemePlatformlariActivity, platformName, (byte) 11);
                            ResultCallback5 resultCallback5 = new ResultCallback5(actionRunner, (byte) 7);
                            addTask.onSuccess(MainExecutor.INSTANCE, resultCallback5);
                            addTask.onFailure(new ResultCallback5(odemePlatformlariActivity, (byte) 8));
                        }
                        // The field is cleared right after the write starts, without waiting for
                        // its result.
                        nameInput.setText("");
                    }
                    return;
                case 20:
                    SerializableHolder serializableHolder = (SerializableHolder) this.first;
                    PatronActionCallable patronActionCallable = (PatronActionCallable) this.second;
                    // The tour event is tracked before the dialog closes and the follow-up action
                    // runs.
                    CarouselBinder.trackEvent("tanitim:profiller");
                    Object introDialog = serializableHolder.value;
                    // The intro dialog must already be stored in the holder; a null value throws
                    // instead of running the action.
                    if (introDialog == null) {
                        DiffUtils.throwUninitialized("");
                        throw null;
                    }
                    ((AlertDialog) introDialog).dismiss();
                    patronActionCallable.call();
                    return;
                case 21:
                    OzetActivity ozetActivity = (OzetActivity) this.first;
                    Map productMap = (Map) this.second;
                    // The second argument is passed as null.
                    ozetActivity.addProductToCart(productMap, null);
                    return;
                case 22:
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) this.first;
                    DeliveryPackage deliveryRecord = (DeliveryPackage) this.second;
                    String courierPhone = deliveryRecord.courierPhone;
                    String poolId = deliveryRecord.poolId;
                    String firmCode = paketYonetimActivity.companyCode;
                    if (firmCode != null) {
                        // The ready flag is keyed by a full slash path,
                        // firmalar/<code>/canliTeslimatlar/<pool>/hazir, so it can be merged with
                        // the helper's status map into one batch.
                        Map readyFlag = Collections.singletonMap("firmalar/" + firmCode + "/canliTeslimatlar/" + poolId + "/hazir", Boolean.TRUE);
                        Map allUpdates = MapFactory.plus(readyFlag, PaketYonetimHelpersKt.buildReadyStatusMap(paketYonetimActivity, firmCode, courierPhone, poolId));
                        SupabaseClient supabaseClient = SupabaseClient.INSTANCE;
                        // The map is presized from the entry count so the copy below does not need
                        // to grow it.
                        LinkedHashMap pathUpdates = new LinkedHashMap(CapacityCalculator.mapCapacity(allUpdates.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) allUpdates.entrySet()) {
                            // Each key is passed through pathOf and joined back with slashes, and
                            // the values are kept unchanged; the ready flag and the helper's
                            // entries go into one enqueued batch.
                            pathUpdates.put(CollectionUtils.joinToString(CollectionUtils.plus(emptyPath, FirmRegistry.pathOf((String) entry.getKey())), "/", null, 62), entry.getValue());
                        }
                        supabaseClient.enqueue(pathUpdates);
                        String courierName = deliveryRecord.courierName;
                        PathUtils root = new PathUtils(emptyPath, null);
                        // An empty pool id sends the ready message straight away; otherwise the
                        // code listens on the pool's bekleyenGizli node and the callback sends it.
                        if (poolId.length() == 0) {
                            CourierOrders.writePackageReadyMessage(root, firmCode, courierName, courierPhone);
                        } else {
                            root.child("firmalar").child(firmCode).child("canliTeslimatlar").child(poolId).child("bekleyenGizli").listen(new CourierCallback(root, firmCode, courierName, courierPhone, (byte) 0));
                        }
                        Toast.makeText(paketYonetimActivity, "Paket hazır olarak işaretlendi", Toast.LENGTH_SHORT).show();
                        // Reselecting the current tab redraws the list so the package shows its
                        // new state.
                        paketYonetimActivity.selectTab(paketYonetimActivity.activeTab);
                        return;
                    }
                    // Without a company code the tap does nothing, with no write and no toast.
                    return;
                case 23:
                    PaketYonetimActivity paketYonetimActivity2 = (PaketYonetimActivity) this.first;
                    PoolOrder poolOrder = (PoolOrder) this.second;
                    String ownerCode = paketYonetimActivity2.companyCode;
                    // A missing company code is passed as an empty string rather than null.
                    if (ownerCode == null) {
                        ownerCode = "";
                    }
                    OrderDialogs.loadPool(paketYonetimActivity2, ownerCode, paketYonetimActivity2.emptyText, poolOrder.id);
                    return;
                case 24:
                    final ProfilActivity profilActivity = (ProfilActivity) this.first;
                    ArrayList documentKeys = (ArrayList) this.second;
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(profilActivity);
                    alertDialogBuilder.params.title = "";
                    // Labels are built in the same order as documentKeys, and the listener
                    // receives that list, so the item at each position maps back to its key.
                    ArrayList labels = new ArrayList(ListUtils.sizeOrDefault(documentKeys));
                    for (Object keyObj : documentKeys) {
                        String key = (String) keyObj;
                        // A key with no entry in DOCUMENT_LABELS is shown as the raw key itself.
                        String label = (String) ProfilActivity.DOCUMENT_LABELS.get(key);
                        if (label != null) {
                            key = label;
                        }
                        labels.add(key);
                    }
                    alertDialogBuilder.setItems((CharSequence[]) labels.toArray(new String[0]), new DialogActionListener(profilActivity, documentKeys, (byte) 13));
                    alertDialogBuilder.show();
                    return;
                case 25:
                    RehberActivity rehberActivity = (RehberActivity) this.first;
                    Section sectionItem = (Section) this.second;
                    // Toggles the section open or closed by its title and then renders again;
                    // sections with the same title open and close together.
                    if (rehberActivity.expandedSections.contains(sectionItem.title)) {
                        rehberActivity.expandedSections.remove(sectionItem.title);
                    } else {
                        rehberActivity.expandedSections.add(sectionItem.title);
                    }
                    rehberActivity.render();
                    return;
                case 26:
                    SiparisKasasiActivity siparisKasasiActivity = (SiparisKasasiActivity) this.first;
                    Button button4 = (Button) this.second;
                    // Cases 26 and 27 open the same table picker, called once with a Button and
                    // once with a TextView.
                    siparisKasasiActivity.showTablePicker(button4);
                    return;
                case 27:
                    SiparisKasasiActivity siparisKasasiActivity2 = (SiparisKasasiActivity) this.first;
                    TextView textView3 = (TextView) this.second;
                    siparisKasasiActivity2.showTablePicker(textView3);
                    return;
                case 28:
                    SiparisKasasiActivity siparisKasasiActivity3 = (SiparisKasasiActivity) this.first;
                    MenuItem3 menuItem3 = (MenuItem3) this.second;
                    // The "urunEklendi" sound plays on every add, whether the product merges into
                    // an existing line or starts a new one.
                    SoundSettings.INSTANCE.playEvent(siparisKasasiActivity3, "urunEklendi");
                    Object found;
                    // Linear search that stops at the first cart line matching the product; if
                    // none matches, found ends as null.
                    Iterator cartIterator = siparisKasasiActivity3.cart.iterator();
                    while (true) {
                        if (!cartIterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = cartIterator.next();
                        CartLine cartLine = (CartLine) found;
                        // Only a plain line of the same product (no extras, no notes) is merged
                        if (cartLine.product.id == menuItem3.id && cartLine.extras.isEmpty() && cartLine.notes.isEmpty()) {
                            break;
                        }
                    }
                    CartLine sameLine = (CartLine) found;
                    if (sameLine != null) {
                        // Quantity is capped at 99, so tapping a line already at 99 leaves it at
                        // 99; the merged line becomes the selection.
                        sameLine.quantity = Math.min(99, sameLine.quantity + 1);
                        siparisKasasiActivity3.selectedLineId = sameLine.lineId;
                    } else {
                        // Line ids come from a running counter, so with lastLineId 4 the new line
                        // gets id 5, and ids stay unique even after lines are removed.
                        int newLineId = siparisKasasiActivity3.lastLineId + 1;
                        siparisKasasiActivity3.lastLineId = newLineId;
                        siparisKasasiActivity3.cart.add(new CartLine(newLineId, menuItem3, 1));
                        siparisKasasiActivity3.selectedLineId = newLineId;
                    }
                    // The cart view is refreshed once after either path, so the new quantity or
                    // line and the selection show together.
                    siparisKasasiActivity3.refreshCart();
                    return;
                default:
                    // Every type value outside 0 to 28 lands here and is treated as a supplier
                    // tap.
                    StokSatinAlmaActivity stokSatinAlmaActivity = (StokSatinAlmaActivity) this.first;
                    Map supplier = (Map) this.second;
                    stokSatinAlmaActivity.showSupplierDialog(supplier);
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged; the throw keyword only satisfies the
            // compiler, because sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the caught object is rethrown as it is, whatever
        // its checked type.
        throw (T) thrown;
    }
}
