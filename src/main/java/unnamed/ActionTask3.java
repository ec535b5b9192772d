/*
 * Runs one of twelve numbered screen actions, or a default one, chosen by kind. Each action uses
 * up to five values captured at construction plus the single value passed to apply2. The first
 * constructor always builds kind 0 with its own slot layout. The second stores its arguments in
 * order, so the caller must place the values where the chosen case casts them, or apply2 fails
 * with ClassCastException. Every branch returns ServiceFactory.TYPE_TWO. Any throwable, including
 * the checked JSONException that JSONObject.put declares, leaves apply2 unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AktarimActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.RegisterActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/* One callback class shared by several screens; {@code kind} selects the action to run. */
public final class ActionTask3 implements Transformer {

    /**
     * Values 0 to 11 each select their own case in apply2. Any other value runs the default case,
     * which builds selectable name tags.
     */
    public final byte kind;

    /**
     * The meaning and type of first through fifth depend on kind. For example, kind 0 keeps the
     * payment type list here, while kind 1 keeps a holder whose value it overwrites.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    /**
     * Slots are not filled in parameter order: the platforms list goes to second, the field names
     * to third, the reference to fourth and the activity to fifth. Case 0 reads them back from
     * those same slots.
     */
    public ActionTask3(ArrayList paymentTypes, DatabaseReference firmRef, ArrayList platforms, AktarimActivity aktarimActivity, ArrayList fieldNames) {
        this.kind = (byte) 0;
        this.first = paymentTypes;
        this.fourth = firmRef;
        this.second = platforms;
        this.fifth = aktarimActivity;
        this.third = fieldNames;
    }

    @Override
    public final Object apply2(Object obj) {
        // The try block exists so that checked exceptions from the JSON building in every case can
        // pass through rethrow without being declared.
        try {
            switch (this.kind) {
                case 0:
                    ArrayList paymentTypes = (ArrayList) this.first;
                    DatabaseReference firmRef = (DatabaseReference) this.fourth;
                    ArrayList platforms = (ArrayList) this.second;
                    AktarimActivity aktarimActivity = (AktarimActivity) this.fifth;
                    ArrayList fieldNames = (ArrayList) this.third;
                    // For kind 0, obj is a data snapshot. Each non-null child key is appended to
                    // the captured list, which is not cleared first, so repeated calls keep adding
                    // keys.
                    DataNode dataNode = (DataNode) obj;
                    List children = dataNode.getChildren();
                    int size = children.size();
                    int index = 0;
                    while (index < size) {
                        Object child = children.get(index);
                        index++;
                        String str = ((DataNode) child).getKey();
                        if (str != null) {
                            paymentTypes.add(str);
                        }
                    }
                    // The platform read starts only after the payment type list is filled. The
                    // success handler therefore receives a complete list together with the
                    // platforms list, the activity and the field names.
                    firmRef.child("teslimPlatformlari").fetch().addSuccessListener(new CctUploader(new ResultHandler3(platforms, paymentTypes, aktarimActivity, fieldNames), (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    SerializableHolder serializableHolder = (SerializableHolder) this.first;
                    String assignmentMode = (String) this.second;
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.third;
                    LinearLayout linearLayout = (LinearLayout) this.fourth;
                    ChangeCollector changeCollector = (ChangeCollector) this.fifth;
                    // For kind 1, obj may be a map. A non-null "mod" entry replaces the captured
                    // mode; otherwise the captured mode is kept. For example, {"mod": "x"} stores
                    // "x", while null or a map without the key stores the captured value.
                    Map map = obj instanceof Map ? (Map) obj : null;
                    if (map != null) {
                        Object mode = map.get("mod");
                        if (mode != null) {
                            String modeText = mode.toString();
                            if (modeText != null) {
                                assignmentMode = modeText;
                            }
                        }
                    }
                    // The holder is updated before the section is rebuilt, so the rebuilt section
                    // shows the newly saved mode.
                    serializableHolder.value = assignmentMode;
                    ayarlarActivity.showToast("Kaydedildi.");
                    AyarlarActivity.buildAssignmentSection(ayarlarActivity, changeCollector, serializableHolder, linearLayout);
                    return ServiceFactory.TYPE_TWO;
                case 2:
                    DialogHandle profileChoice = (DialogHandle) this.first;
                    EditText nameInput = (EditText) this.second;
                    CompoundButton courierBox = (CheckBox) this.third;
                    AyarlarActivity ayarlarActivity2 = (AyarlarActivity) this.fourth;
                    SettingsRefreshCallback settingsRefreshCallback = (SettingsRefreshCallback) this.fifth;
                    // For kind 2, obj closes the profile form. It is handed to the success
                    // callback, so the form stays open if the request fails.
                    Callable2 closeProfileForm = (Callable2) obj;
                    JSONObject jsonPutNotNull = new JSONObject().put("profil", profileChoice.getValue());
                    String strReadText = JsonUtils2.textOf(nameInput);
                    // An empty name first becomes null and is then sent as JSONObject.NULL, so the
                    // key is present with a JSON null rather than an empty string.
                    JSONObject profileRequest = jsonPutNotNull.put("", (strReadText.length() == 0 ? null : strReadText) != null ? strReadText : JSONObject.NULL).put("kurye", courierBox.isChecked());
                    Task task = ApiClient3.request("isletme_profili_ekle", profileRequest);
                    PostRequest postRequest = new PostRequest(ayarlarActivity2, closeProfileForm, settingsRefreshCallback, (byte) 3);
                    // Success runs on the main executor so that the callback can touch views, and
                    // failures go to the shared API error handler.
                    task.onSuccess(MainExecutor.EXECUTOR, postRequest);
                    task.onFailure(new ApiErrorCallback(ayarlarActivity2, (byte) 18));
                    return ServiceFactory.TYPE_TWO;
                case 3:
                    AyarlarActivity ayarlarActivity3 = (AyarlarActivity) this.first;
                    EditText carFeeInput = (EditText) this.second;
                    EditText vanFeeInput = (EditText) this.third;
                    EditText truckFeeInput = (EditText) this.fourth;
                    CheckBox checkBox = (CheckBox) this.fifth;
                    // Each of the three fee fields is converted by textToJsonValue, which also
                    // receives the activity. The checkbox is passed on to the completion callback.
                    JSONObject vehicleFees = new JSONObject().put("otomobil", AyarlarActivity.textToJsonValue(carFeeInput, ayarlarActivity3)).put("kamyonet", AyarlarActivity.textToJsonValue(vanFeeInput, ayarlarActivity3)).put("kamyon", AyarlarActivity.textToJsonValue(truckFeeInput, ayarlarActivity3));
                    ayarlarActivity3.post("ilan_arac_eki_kaydet", vehicleFees, new Executor2(ayarlarActivity3, checkBox, (byte) 4));
                    return ServiceFactory.TYPE_TWO;
                case 4:
                    FirmalarActivity firmalarActivity = (FirmalarActivity) this.first;
                    DialogHandle importChoice = (DialogHandle) this.second;
                    EditText orderCapInput = (EditText) this.third;
                    EditText dailyCapInput = (EditText) this.fourth;
                    EditText approvedFirstInput = (EditText) this.fifth;
                    // For kind 4, obj closes the supply form. It reaches the callback only through
                    // postAndNotify.
                    Callable2 closeSupplyForm = (Callable2) obj;
                    JSONObject jsonPut3 = new JSONObject().put("", importChoice.getValue());
                    SimpleDateFormat simpleDateFormat = DateFormats.FORMAT;
                    Double orderCap = Errors.parseDouble(orderCapInput);
                    // When parseDouble returns null, the request carries 0.0 instead of leaving
                    // the key out. The same holds for the daily cap below, and for the int field,
                    // which falls back to 0.
                    JSONObject jsonPut4 = jsonPut3.put("siparis_tavani", orderCap != null ? orderCap.doubleValue() : 0.0d);
                    Double dailyCap = Errors.parseDouble(dailyCapInput);
                    JSONObject jsonPut5 = jsonPut4.put("gunluk_tavan", dailyCap != null ? dailyCap.doubleValue() : 0.0d);
                    Integer numParseInt = Errors.parseInt(approvedFirstInput);
                    firmalarActivity.postAndNotify("tedarik_ayari_kaydet", jsonPut5.put("onayli_ilk", numParseInt != null ? numParseInt.intValue() : 0), "Kaydedildi.", new ExpenseCallback(closeSupplyForm, firmalarActivity, (byte) 2));
                    return ServiceFactory.TYPE_TWO;
                case 5:
                    GirisActivity girisActivity = (GirisActivity) this.first;
                    String hashedNonce = (String) this.second;
                    String nonce = (String) this.third;
                    Executor2 executor2 = (Executor2) this.fourth;
                    Executor2 executor22 = (Executor2) this.fifth;
                    // For kind 5, obj is the sign-in error, and the getClass call rejects null
                    // with NullPointerException. Three outcomes follow: no stored credential
                    // retries through CredentialRequester with the hashed nonce and the nonce; a
                    // user cancel reports null; any other error reports a prefixed message.
                    CodedException codedException = (CodedException) obj;
                    codedException.getClass();
                    if (codedException instanceof NoCredentialsException) {
                        CredentialRequester.requestCredential(girisActivity, new TimeoutTask(hashedNonce), nonce, executor2, new CallbackDispatcher(executor22, (byte) 8));
                    } else if (codedException instanceof UserCanceledException) {
                        executor22.apply2(null);
                    } else {
                        StringBuilder builder = new StringBuilder("Google ile giriş yapılamadı: ");
                        String message = codedException.getMessage();
                        // When the exception has no message, its code is appended after the prefix
                        // instead.
                        executor22.apply2(builder.append(message == null ? codedException.getCode() : message).toString());
                    }
                    return ServiceFactory.TYPE_TWO;
                case 6:
                    Activity activity = (Activity) this.first;
                    String ownerCode = (String) this.second;
                    String key = (String) this.third;
                    DatabaseReference databaseReference2 = (DatabaseReference) this.fourth;
                    Callable2 callable23 = (Callable2) this.fifth;
                    DataNode packets = (DataNode) obj;
                    // No request is sent while the activity is finishing. When the request
                    // completes, with success or failure, the packet snapshot from obj and the
                    // captured values go to SavePlanTask.
                    if (!activity.isFinishing()) {
                        JSONObject request = new JSONObject().put("", ownerCode).put("", key);
                        request.getClass();
                        ApiClient3.request("havuz_paketi_siparisi", request).addOnCompleteListener(new SavePlanTask(activity, databaseReference2, ownerCode, packets, key, callable23));
                    }
                    return ServiceFactory.TYPE_TWO;
                case 7:
                    Callable2 dismiss = (Callable2) this.first;
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) this.second;
                    String userId = (String) this.third;
                    String personName = (String) this.fourth;
                    LinearLayout container = (LinearLayout) this.fifth;
                    // The dialog is dismissed before the message is shown and the invoice list is
                    // reloaded into the container.
                    dismiss.call();
                    muhasebeActivity.showMessage("Muhasebeye gelen fatura olarak işlendi.");
                    MuhasebeActivity.loadFirmaInvoices(container, muhasebeActivity, userId, personName);
                    return ServiceFactory.TYPE_TWO;
                case 8:
                    EditText firmNameInput = (EditText) this.first;
                    MuhasebeActivity muhasebeActivity2 = (MuhasebeActivity) this.second;
                    DialogHandle authSession3 = (DialogHandle) this.third;
                    EditText taxNoInput = (EditText) this.fourth;
                    EditText phoneInput = (EditText) this.fifth;
                    Callable2 closeFirmForm = (Callable2) obj;
                    closeFirmForm.getClass();
                    // A blank firm name only shows a message. The close callback is not called, so
                    // the form stays open for correction.
                    if (StringUtils2.isBlank(firmNameInput.getText())) {
                        muhasebeActivity2.showMessage("Firma adını yazın.");
                    } else {
                        // The name is trimmed and then cut to at most 80 characters.
                        JSONObject jsonPutNotNull2 = new JSONObject().put("", JSONObject.NULL).put("", StringUtils2.take(80, StringUtils2.trim(firmNameInput.getText().toString()).toString())).put("", authSession3.getValue());
                        String taxNo = JsonUtils2.textOf(taxNoInput);
                        // Empty tax number and phone fields are sent as JSON null, not as empty
                        // strings.
                        JSONObject jsonPutNotNull3 = jsonPutNotNull2.put("vergi_no", taxNo.length() == 0 ? JSONObject.NULL : taxNo);
                        String phone = JsonUtils2.textOf(phoneInput);
                        JSONObject jsonPut6 = jsonPutNotNull3.put("telefon", phone.length() == 0 ? JSONObject.NULL : phone).put("", JSONObject.NULL);
                        jsonPut6.getClass();
                        muhasebeActivity2.post("cari_kaydet", jsonPut6, "Firma eklendi.", new SwitchCallback(closeFirmForm, (byte) 5));
                    }
                    return ServiceFactory.TYPE_TWO;
                case 9:
                    MuhasebeActivity muhasebeActivity3 = (MuhasebeActivity) this.first;
                    DateTimeFormatter dateTimeFormatter = muhasebeActivity3.dateFormatter;
                    ReportActionHandler reportActionHandler = (ReportActionHandler) this.second;
                    LocalDate periodStart = (LocalDate) this.third;
                    LocalDate periodEnd = (LocalDate) this.fourth;
                    String title = (String) this.fifth;
                    List attachments = (List) obj;
                    attachments.getClass();
                    // Only the first attachment is used. Its pair-like fields hold the file name,
                    // media type and bytes.
                    Attachment attachment = (Attachment) CollectionUtils.first(attachments);
                    String fileName = (String) attachment.first;
                    String mediaType = (String) attachment.second;
                    byte[] fileBytes = (byte[]) attachment.third;
                    // 3145728 is 3 × 1024 × 1024 bytes, so a file of exactly 3 MB is still
                    // accepted.
                    if (fileBytes.length > 3145728) {
                        muhasebeActivity3.showMessage("Belge en çok 3 MB olabilir.");
                    } else {
                        // The request starts from the object that reportActionHandler returns.
                        // Both period dates use the activity's formatter, and NO_WRAP makes the
                        // Base64 payload a single line without line breaks.
                        JSONObject jsonPut7 = ((JSONObject) reportActionHandler.execute()).put("", periodStart.format(dateTimeFormatter)).put("", periodEnd.format(dateTimeFormatter)).put("", fileName).put("medya", mediaType).put("veri", Base64.encodeToString(fileBytes, Base64.NO_WRAP));
                        jsonPut7.getClass();
                        Task task2 = ApiClient3.request("hakedis_belgesi_ekle", jsonPut7);
                        PaymentScheduleCallback paymentScheduleCallback = new PaymentScheduleCallback(muhasebeActivity3, title, (byte) 0);
                        task2.onSuccess(MainExecutor.EXECUTOR, paymentScheduleCallback);
                        task2.onFailure(new TaskCallback(muhasebeActivity3, (byte) 0));
                    }
                    return ServiceFactory.TYPE_TWO;
                case 10:
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) this.first;
                    String groupKey = (String) this.second;
                    String courierId = (String) this.third;
                    String courierName = (String) this.fourth;
                    List orders = (List) this.fifth;
                    Map paymentTypesById = (Map) obj;
                    // Each getClass call throws NullPointerException at once when its value is
                    // null, before any update is built.
                    paymentTypesById.getClass();
                    paketYonetimActivity.getClass();
                    groupKey.getClass();
                    courierId.getClass();
                    courierName.getClass();
                    orders.getClass();
                    // Keep only the digits of the courier phone number.
                    StringBuilder sb = new StringBuilder();
                    int length = courierId.length();
                    int charIndex = 0;
                    while (charIndex < length) {
                        char cCharAt = courierId.charAt(charIndex);
                        if (Character.isDigit(cCharAt)) {
                            sb.append(cCharAt);
                        }
                        charIndex++;
                    }
                    // For example, a courier id of "0 (555) 12" gives the phone "055512". This
                    // digits-only form is used in every path and field below.
                    String courierPhone = sb.toString();
                    String strCourierCategory = PacketActivityHelper.courierCategory(paketYonetimActivity, courierPhone);
                    // One timestamp is shared by every order's assignment time and by the courier
                    // message.
                    long now = System.currentTimeMillis();
                    // LinkedHashMap keeps the updates in insertion order. The checks list collects
                    // two entries per order, which sendPacketBatch receives with the updates.
                    Map updates = new LinkedHashMap();
                    ArrayList checks = new ArrayList();
                    Iterator it = orders.iterator();
                    while (it.hasNext()) {
                        CourierOrder courierOrder = (CourierOrder) it.next();
                        String receiptNo = courierOrder.adisyonNo;
                        String packetId = courierOrder.paketId;
                        Map mapOrder = MapFactory.linkedMapOf(new Pair2("adisyonNo", receiptNo), new Pair2("telefon", courierOrder.telefon), new Pair2("adres", courierOrder.adres), new Pair2("aciklama", courierOrder.aciklama), new Pair2("siparisNo", courierOrder.siparisNo), new Pair2("", courierOrder.extra), new Pair2("urunler", courierOrder.urunler), new Pair2("genelToplam", courierOrder.genelToplam), new Pair2("platform", courierOrder.platform), new Pair2("atanmaZamani", Long.valueOf(now)), new Pair2("hazir", Boolean.valueOf(DiffUtils.safeEquals(courierOrder.durum, "hazir"))), new Pair2("kaynakFirmaKodu", groupKey), new Pair2("musteriAdi", courierOrder.musteriAdi));
                        String paymentType = (String) paymentTypesById.get(packetId);
                        Map mapPayment = paymentType != null ? Collections.singletonMap("odemeTuru", paymentType) : EmptyMap.INSTANCE;
                        Map mapMerge = MapFactory.plus(mapOrder, mapPayment);
                        String deliveryPath = JsonUtils2.concat("firmalar/", groupKey, "/canliTeslimatlar/", packetId);
                        // The live delivery record gets the courier fields on top of the order and
                        // payment fields. The copy for the assigned list below uses mapMerge,
                        // which does not carry them.
                        Map mapMerge2 = MapFactory.plus(mapMerge, MapFactory.linkedMapOf(new Pair2("kuryeTel", courierPhone), new Pair2("kuryeAd", courierName), new Pair2("yolaCikti", Boolean.TRUE), new Pair2("teslimAlindi", Boolean.TRUE)));
                        updates.put(deliveryPath, mapMerge2);
                        // Add the packet to the courier's assigned list unless it is already there.
                        List assignedPackets = (List) paketYonetimActivity.poolMap.get(courierPhone);
                        boolean alreadyAssigned = false;
                        if (assignedPackets != null) {
                            Iterator it2 = assignedPackets.iterator();
                            while (it2.hasNext()) {
                                if (DiffUtils.safeEquals(((CourierOrder) it2.next()).paketId, packetId)) {
                                    alreadyAssigned = true;
                                    break;
                                }
                            }
                        }
                        if (!alreadyAssigned) {
                            updates.put(Errors.concat(new StringBuilder("firmalar/").append(groupKey).append('/').append(strCourierCategory).append('/').append(courierPhone), "/atananPaketler/", packetId), mapMerge);
                        }
                        // This path is entered with a null value for every order.
                        updates.put(Errors.concat(new StringBuilder("firmalar/").append(paketYonetimActivity.emptyText), "", packetId), null);
                        // Orders without a receipt number have no active order entry, so no status
                        // or courier phone is written for them.
                        if (receiptNo.length() > 0) {
                            updates.put("firmalar/" + groupKey + "/aktifSiparisler/" + receiptNo + "/durum", "");
                            updates.put(Errors.concat(new StringBuilder("firmalar/").append(groupKey).append("/aktifSiparisler/"), receiptNo, "/kuryeTel"), courierPhone);
                        }
                        checks.add(new Group(Errors.concat(new StringBuilder("firmalar/").append(paketYonetimActivity.emptyText), "", packetId), "var", (List) null));
                        checks.add(PacketActivityHelper.buildPacketQuery(paketYonetimActivity, groupKey, packetId, courierPhone));
                    }
                    // These two updates come after the loop, so they are added even when orders is
                    // empty; the checks list is then empty.
                    updates.put(JsonUtils2.concat("firmalar/", groupKey, "/sira/", courierPhone), null);
                    String messagePath = "firmalar/" + groupKey + "/" + strCourierCategory + "/" + courierPhone + "/mesaj";
                    Map mapMapOf = MapFactory.linkedMapOf(new Pair2("metin", "Paketiniz dağıtıma çıktı"), new Pair2("aktif", Boolean.TRUE), new Pair2("zaman", Long.valueOf(now)));
                    updates.put(messagePath, mapMapOf);
                    // The batch goes out with the checks, the collected updates, the message to
                    // show when a packet is no longer in the pool or is with another courier, and
                    // the callback to run afterwards.
                    PacketActivityHelper.sendPacketBatch(paketYonetimActivity, checks, updates, "Paketlerden biri artık havuzda değil ya da başka bir kuryede; dağıtım yapılmadı, liste yenilendi.", new ActionTask4(paketYonetimActivity, orders, courierName, courierPhone, groupKey, (byte) 7));
                    return ServiceFactory.TYPE_TWO;
                case 11:
                    BooleanRef authState = (BooleanRef) this.first;
                    AccountRequest accountRequest = (AccountRequest) this.second;
                    RegisterActivity registerActivity = (RegisterActivity) this.third;
                    Button button = (Button) this.fourth;
                    ProgressBar progressBar = (ProgressBar) this.fifth;
                    String errorText = (String) obj;
                    errorText.getClass();
                    // The flag ensures that only the first error resets the screen. Later calls
                    // find it set and do nothing.
                    if (!authState.value) {
                        authState.value = true;
                        accountRequest.call();
                        Toast.makeText(registerActivity, "Bu bilgilerle kayıt yapılamadı. Bilgilerinizi kontrol edin; hesabınız varsa giriş yapın ya da destekle iletişime geçin.", Toast.LENGTH_LONG).show();
                        // The button is enabled again and the progress bar hidden, so the user can
                        // correct the data and retry.
                        button.setEnabled(true);
                        progressBar.setVisibility(View.GONE);
                    }
                    return ServiceFactory.TYPE_TWO;
                default:
                    String selectedValue = (String) this.first;
                    LinearLayout box = (LinearLayout) this.second;
                    BaseActivity siparislerActivity = (SiparislerActivity) this.third;
                    Map order = (Map) this.fourth;
                    DataLoader dataLoader = (DataLoader) this.fifth;
                    List loadedNames = (List) obj;
                    loadedNames.getClass();
                    // Put the selected value first when it is not among the loaded ones.
                    Iterable<String> names = (Iterable<String>) ((selectedValue.length() <= 0 || loadedNames.contains(selectedValue)) ? loadedNames : CollectionUtils.plus((Collection) ListFactory.listOf(selectedValue), (Iterable) loadedNames));
                    ArrayList tags = new ArrayList(CollectionUtils3.sizeOrDefault(names));
                    for (String name : names) {
                        // Only the tag whose name equals the selected value is marked selected,
                        // and each tag gets its own click action bound to its name.
                        tags.add(siparislerActivity.createTag(name, DiffUtils.safeEquals(name, selectedValue), new ActionTask4(name, selectedValue, siparislerActivity, order, dataLoader, (byte) 9)));
                    }
                    TextView[] textViewArr = (TextView[]) tags.toArray(new TextView[0]);
                    // All tags are placed in one group, which is appended to the box.
                    box.addView(siparislerActivity.createGroup((TextView[]) Arrays.copyOf(textViewArr, textViewArr.length)));
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The arguments are stored in order, from first to fifth. The caller must choose the order
     * that apply2 expects for this kind.
     */
    public ActionTask3(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
