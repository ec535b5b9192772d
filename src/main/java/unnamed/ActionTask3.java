package unnamed;

import android.app.Activity;
import android.util.Base64;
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

    public final byte kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public ActionTask3(ArrayList arrayList, DatabaseReference databaseReference, ArrayList arrayList2, AktarimActivity aktarimActivity, ArrayList arrayList3) {
        this.kind = (byte) 0;
        this.first = arrayList;
        this.fourth = databaseReference;
        this.second = arrayList2;
        this.fifth = aktarimActivity;
        this.third = arrayList3;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    ArrayList arrayList = (ArrayList) this.first;
                    DatabaseReference databaseReference = (DatabaseReference) this.fourth;
                    ArrayList arrayList2 = (ArrayList) this.second;
                    AktarimActivity aktarimActivity = (AktarimActivity) this.fifth;
                    ArrayList arrayList3 = (ArrayList) this.third;
                    DataNode dataNode = (DataNode) obj;
                    int i = AktarimActivity.REQUEST_CODE;
                    List children = dataNode.getChildren();
                    int size = children.size();
                    int index = 0;
                    while (index < size) {
                        Object child = children.get(index);
                        index++;
                        String str = ((DataNode) child).getKey();
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                    databaseReference.child("teslimPlatformlari").fetch().addSuccessListener(new CctUploader(new ResultHandler3(arrayList2, arrayList, aktarimActivity, arrayList3), (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    SerializableHolder serializableHolder = (SerializableHolder) this.first;
                    String str2 = (String) this.second;
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.third;
                    LinearLayout linearLayout = (LinearLayout) this.fourth;
                    ChangeCollector changeCollector = (ChangeCollector) this.fifth;
                    int i2 = AyarlarActivity.NONE;
                    Map map = obj instanceof Map ? (Map) obj : null;
                    if (map != null) {
                        Object mode = map.get("mod");
                        if (mode != null) {
                            String modeText = mode.toString();
                            if (modeText != null) {
                                str2 = modeText;
                            }
                        }
                    }
                    serializableHolder.value = str2;
                    ayarlarActivity.showToast("Kaydedildi.");
                    AyarlarActivity.buildAssignmentSection(ayarlarActivity, changeCollector, serializableHolder, linearLayout);
                    return ServiceFactory.TYPE_TWO;
                case 2:
                    DialogHandle authSession = (DialogHandle) this.first;
                    EditText editText = (EditText) this.second;
                    CompoundButton compoundButton = (CheckBox) this.third;
                    AyarlarActivity ayarlarActivity2 = (AyarlarActivity) this.fourth;
                    SettingsRefreshCallback settingsRefreshCallback = (SettingsRefreshCallback) this.fifth;
                    Callable2 callable2 = (Callable2) obj;
                    int i3 = AyarlarActivity.NONE;
                    JSONObject jsonPutNotNull = new JSONObject().put("profil", authSession.getValue());
                    String strReadText = JsonUtils2.textOf(editText);
                    JSONObject jsonPut = jsonPutNotNull.put("", (strReadText.length() == 0 ? null : strReadText) != null ? strReadText : JSONObject.NULL).put("kurye", compoundButton.isChecked());
                    Task task = ApiClient3.request("isletme_profili_ekle", jsonPut);
                    PostRequest postRequest = new PostRequest(ayarlarActivity2, callable2, settingsRefreshCallback, (byte) 3);
                    task.onSuccess(MainExecutor.EXECUTOR, postRequest);
                    task.onFailure(new ApiErrorCallback(ayarlarActivity2, (byte) 18));
                    return ServiceFactory.TYPE_TWO;
                case 3:
                    AyarlarActivity ayarlarActivity3 = (AyarlarActivity) this.first;
                    EditText editText2 = (EditText) this.second;
                    EditText editText3 = (EditText) this.third;
                    EditText editText4 = (EditText) this.fourth;
                    CheckBox checkBox = (CheckBox) this.fifth;
                    int i4 = AyarlarActivity.NONE;
                    JSONObject jsonPut2 = new JSONObject().put("otomobil", AyarlarActivity.textToJsonValue(editText2, ayarlarActivity3)).put("kamyonet", AyarlarActivity.textToJsonValue(editText3, ayarlarActivity3)).put("kamyon", AyarlarActivity.textToJsonValue(editText4, ayarlarActivity3));
                    ayarlarActivity3.post("ilan_arac_eki_kaydet", jsonPut2, new Executor2(ayarlarActivity3, checkBox, (byte) 4));
                    return ServiceFactory.TYPE_TWO;
                case 4:
                    FirmalarActivity firmalarActivity = (FirmalarActivity) this.first;
                    DialogHandle authSession2 = (DialogHandle) this.second;
                    EditText editText5 = (EditText) this.third;
                    EditText editText6 = (EditText) this.fourth;
                    EditText editText7 = (EditText) this.fifth;
                    Callable2 callable22 = (Callable2) obj;
                    int i5 = FirmalarActivity.NONE;
                    JSONObject jsonPut3 = new JSONObject().put("", authSession2.getValue());
                    SimpleDateFormat simpleDateFormat = DateFormats.FORMAT;
                    Double d = Errors.parseDouble(editText5);
                    JSONObject jsonPut4 = jsonPut3.put("siparis_tavani", d != null ? d.doubleValue() : 0.0d);
                    Double d2 = Errors.parseDouble(editText6);
                    JSONObject jsonPut5 = jsonPut4.put("gunluk_tavan", d2 != null ? d2.doubleValue() : 0.0d);
                    Integer numParseInt = Errors.parseInt(editText7);
                    firmalarActivity.postAndNotify("tedarik_ayari_kaydet", jsonPut5.put("onayli_ilk", numParseInt != null ? numParseInt.intValue() : 0), "Kaydedildi.", new ExpenseCallback(callable22, firmalarActivity, (byte) 2));
                    return ServiceFactory.TYPE_TWO;
                case 5:
                    GirisActivity girisActivity = (GirisActivity) this.first;
                    String str3 = (String) this.second;
                    String str4 = (String) this.third;
                    Executor2 executor2 = (Executor2) this.fourth;
                    Executor2 executor22 = (Executor2) this.fifth;
                    CodedException codedException = (CodedException) obj;
                    codedException.getClass();
                    if (codedException instanceof NoCredentialsException) {
                        CredentialRequester.requestCredential(girisActivity, new TimeoutTask(str3), str4, executor2, new CallbackDispatcher(executor22, (byte) 8));
                    } else if (codedException instanceof UserCanceledException) {
                        executor22.apply2(null);
                    } else {
                        StringBuilder builder = new StringBuilder("Google ile giriş yapılamadı: ");
                        String message = codedException.getMessage();
                        executor22.apply2(builder.append(message == null ? codedException.getCode() : message).toString());
                    }
                    return ServiceFactory.TYPE_TWO;
                case 6:
                    Activity activity = (Activity) this.first;
                    String str5 = (String) this.second;
                    String key = (String) this.third;
                    DatabaseReference databaseReference2 = (DatabaseReference) this.fourth;
                    Callable2 callable23 = (Callable2) this.fifth;
                    DataNode packets = (DataNode) obj;
                    if (!activity.isFinishing()) {
                        JSONObject request = new JSONObject().put("", str5).put("", key);
                        request.getClass();
                        ApiClient3.request("havuz_paketi_siparisi", request).addOnCompleteListener(new SavePlanTask(activity, databaseReference2, str5, packets, key, callable23));
                    }
                    return ServiceFactory.TYPE_TWO;
                case 7:
                    Callable2 callable24 = (Callable2) this.first;
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) this.second;
                    String str6 = (String) this.third;
                    String str7 = (String) this.fourth;
                    LinearLayout linearLayout2 = (LinearLayout) this.fifth;
                    int i6 = MuhasebeActivity.DEFAULT_MODE;
                    callable24.call();
                    muhasebeActivity.showMessage("Muhasebeye gelen fatura olarak işlendi.");
                    MuhasebeActivity.loadFirmaInvoices(linearLayout2, muhasebeActivity, str6, str7);
                    return ServiceFactory.TYPE_TWO;
                case 8:
                    EditText editText8 = (EditText) this.first;
                    MuhasebeActivity muhasebeActivity2 = (MuhasebeActivity) this.second;
                    DialogHandle authSession3 = (DialogHandle) this.third;
                    EditText editText9 = (EditText) this.fourth;
                    EditText editText10 = (EditText) this.fifth;
                    Callable2 callable25 = (Callable2) obj;
                    int i7 = MuhasebeActivity.DEFAULT_MODE;
                    callable25.getClass();
                    if (StringUtils2.isBlank(editText8.getText())) {
                        muhasebeActivity2.showMessage("Firma adını yazın.");
                    } else {
                        JSONObject jsonPutNotNull2 = new JSONObject().put("", JSONObject.NULL).put("", StringUtils2.take(80, StringUtils2.trim(editText8.getText().toString()).toString())).put("", authSession3.getValue());
                        String strReadText2 = JsonUtils2.textOf(editText9);
                        JSONObject jsonPutNotNull3 = jsonPutNotNull2.put("vergi_no", strReadText2.length() == 0 ? JSONObject.NULL : strReadText2);
                        String strReadText3 = JsonUtils2.textOf(editText10);
                        JSONObject jsonPut6 = jsonPutNotNull3.put("telefon", strReadText3.length() == 0 ? JSONObject.NULL : strReadText3).put("", JSONObject.NULL);
                        jsonPut6.getClass();
                        muhasebeActivity2.post("cari_kaydet", jsonPut6, "Firma eklendi.", new SwitchCallback(callable25, (byte) 5));
                    }
                    return ServiceFactory.TYPE_TWO;
                case 9:
                    MuhasebeActivity muhasebeActivity3 = (MuhasebeActivity) this.first;
                    DateTimeFormatter dateTimeFormatter = muhasebeActivity3.dateFormatter;
                    ReportActionHandler reportActionHandler = (ReportActionHandler) this.second;
                    LocalDate localDate = (LocalDate) this.third;
                    LocalDate localDate2 = (LocalDate) this.fourth;
                    String str8 = (String) this.fifth;
                    List list = (List) obj;
                    int i8 = MuhasebeActivity.DEFAULT_MODE;
                    list.getClass();
                    Attachment attachment = (Attachment) CollectionUtils.first(list);
                    String str9 = (String) attachment.first;
                    String str10 = (String) attachment.second;
                    byte[] bArr = (byte[]) attachment.third;
                    if (bArr.length > 3145728) {
                        muhasebeActivity3.showMessage("Belge en çok 3 MB olabilir.");
                    } else {
                        JSONObject jsonPut7 = ((JSONObject) reportActionHandler.execute()).put("", localDate.format(dateTimeFormatter)).put("", localDate2.format(dateTimeFormatter)).put("", str9).put("medya", str10).put("veri", Base64.encodeToString(bArr, 2));
                        jsonPut7.getClass();
                        Task task2 = ApiClient3.request("hakedis_belgesi_ekle", jsonPut7);
                        PaymentScheduleCallback paymentScheduleCallback = new PaymentScheduleCallback(muhasebeActivity3, str8, (byte) 0);
                        task2.onSuccess(MainExecutor.EXECUTOR, paymentScheduleCallback);
                        task2.onFailure(new TaskCallback(muhasebeActivity3, (byte) 0));
                    }
                    return ServiceFactory.TYPE_TWO;
                case 10:
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) this.first;
                    String str11 = (String) this.second;
                    String str12 = (String) this.third;
                    String str13 = (String) this.fourth;
                    List list2 = (List) this.fifth;
                    Map map2 = (Map) obj;
                    map2.getClass();
                    paketYonetimActivity.getClass();
                    str11.getClass();
                    str12.getClass();
                    str13.getClass();
                    list2.getClass();
                    // Keep only the digits of the courier phone number.
                    StringBuilder sb = new StringBuilder();
                    int length = str12.length();
                    int charIndex = 0;
                    while (charIndex < length) {
                        char cCharAt = str12.charAt(charIndex);
                        if (Character.isDigit(cCharAt)) {
                            sb.append(cCharAt);
                        }
                        charIndex++;
                    }
                    String string = sb.toString();
                    String strCourierCategory = PacketActivityHelper.courierCategory(paketYonetimActivity, string);
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    Map map3 = new LinkedHashMap();
                    ArrayList arrayList4 = new ArrayList();
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        CourierOrder courierOrder = (CourierOrder) it.next();
                        String str14 = courierOrder.adisyonNo;
                        String str15 = courierOrder.paketId;
                        Map mapOrder = MapFactory.linkedMapOf(new Pair2("adisyonNo", str14), new Pair2("telefon", courierOrder.telefon), new Pair2("adres", courierOrder.adres), new Pair2("aciklama", courierOrder.aciklama), new Pair2("siparisNo", courierOrder.siparisNo), new Pair2("", courierOrder.extra), new Pair2("urunler", courierOrder.urunler), new Pair2("genelToplam", courierOrder.genelToplam), new Pair2("platform", courierOrder.platform), new Pair2("atanmaZamani", Long.valueOf(jCurrentTimeMillis)), new Pair2("hazir", Boolean.valueOf(DiffUtils.safeEquals(courierOrder.durum, "hazir"))), new Pair2("kaynakFirmaKodu", str11), new Pair2("musteriAdi", courierOrder.musteriAdi));
                        String paymentType = (String) map2.get(str15);
                        Map mapPayment = paymentType != null ? Collections.singletonMap("odemeTuru", paymentType) : EmptyMap.INSTANCE;
                        Map mapMerge = MapFactory.plus(mapOrder, mapPayment);
                        String strJoinPath = JsonUtils2.concat("firmalar/", str11, "/canliTeslimatlar/", str15);
                        Map mapMerge2 = MapFactory.plus(mapMerge, MapFactory.linkedMapOf(new Pair2("kuryeTel", string), new Pair2("kuryeAd", str13), new Pair2("yolaCikti", Boolean.TRUE), new Pair2("teslimAlindi", Boolean.TRUE)));
                        map3.put(strJoinPath, mapMerge2);
                        // Add the packet to the courier's assigned list unless it is already there.
                        List list3 = (List) paketYonetimActivity.poolMap.get(string);
                        boolean alreadyAssigned = false;
                        if (list3 != null) {
                            Iterator it2 = list3.iterator();
                            while (it2.hasNext()) {
                                if (DiffUtils.safeEquals(((CourierOrder) it2.next()).paketId, str15)) {
                                    alreadyAssigned = true;
                                    break;
                                }
                            }
                        }
                        if (!alreadyAssigned) {
                            map3.put(Errors.concat(new StringBuilder("firmalar/").append(str11).append('/').append(strCourierCategory).append('/').append(string), "/atananPaketler/", str15), mapMerge);
                        }
                        map3.put(Errors.concat(new StringBuilder("firmalar/").append(paketYonetimActivity.emptyText), "", str15), null);
                        if (str14.length() > 0) {
                            map3.put("firmalar/" + str11 + "/aktifSiparisler/" + str14 + "/durum", "");
                            map3.put(Errors.concat(new StringBuilder("firmalar/").append(str11).append("/aktifSiparisler/"), str14, "/kuryeTel"), string);
                        }
                        arrayList4.add(new Group(Errors.concat(new StringBuilder("firmalar/").append(paketYonetimActivity.emptyText), "", str15), "var", (List) null));
                        arrayList4.add(PacketActivityHelper.buildPacketQuery(paketYonetimActivity, str11, str15, string));
                    }
                    map3.put(JsonUtils2.concat("firmalar/", str11, "/sira/", string), null);
                    String str16 = "firmalar/" + str11 + "/" + strCourierCategory + "/" + string + "/mesaj";
                    Map mapMapOf = MapFactory.linkedMapOf(new Pair2("metin", "Paketiniz dağıtıma çıktı"), new Pair2("aktif", Boolean.TRUE), new Pair2("zaman", Long.valueOf(jCurrentTimeMillis)));
                    map3.put(str16, mapMapOf);
                    PacketActivityHelper.sendPacketBatch(paketYonetimActivity, arrayList4, map3, "Paketlerden biri artık havuzda değil ya da başka bir kuryede; dağıtım yapılmadı, liste yenilendi.", new ActionTask4(paketYonetimActivity, list2, str13, string, str11, (byte) 7));
                    return ServiceFactory.TYPE_TWO;
                case 11:
                    BooleanRef authState = (BooleanRef) this.first;
                    AccountRequest accountRequest = (AccountRequest) this.second;
                    RegisterActivity registerActivity = (RegisterActivity) this.third;
                    Button button = (Button) this.fourth;
                    ProgressBar progressBar = (ProgressBar) this.fifth;
                    String str17 = (String) obj;
                    int i9 = RegisterActivity.ZERO;
                    str17.getClass();
                    if (!authState.value) {
                        authState.value = true;
                        accountRequest.call();
                        Toast.makeText(registerActivity, "Bu bilgilerle kayıt yapılamadı. Bilgilerinizi kontrol edin; hesabınız varsa giriş yapın ya da destekle iletişime geçin.", 1).show();
                        button.setEnabled(true);
                        progressBar.setVisibility(8);
                    }
                    return ServiceFactory.TYPE_TWO;
                default:
                    String str18 = (String) this.first;
                    LinearLayout linearLayout3 = (LinearLayout) this.second;
                    BaseActivity siparislerActivity = (SiparislerActivity) this.third;
                    Map map6 = (Map) this.fourth;
                    DataLoader dataLoader = (DataLoader) this.fifth;
                    List list4 = (List) obj;
                    int i10 = SiparislerActivity.DEFAULT_MODE;
                    list4.getClass();
                    // Put the selected value first when it is not among the loaded ones.
                    Iterable<String> names = (Iterable<String>) ((str18.length() <= 0 || list4.contains(str18)) ? list4 : CollectionUtils.plus((Collection) ListFactory.listOf(str18), (Iterable) list4));
                    ArrayList arrayList5 = new ArrayList(CollectionUtils3.sizeOrDefault(names));
                    for (String str19 : names) {
                        arrayList5.add(siparislerActivity.createTag(str19, DiffUtils.safeEquals(str19, str18), new ActionTask4(str19, str18, siparislerActivity, map6, dataLoader, (byte) 9)));
                    }
                    TextView[] textViewArr = (TextView[]) arrayList5.toArray(new TextView[0]);
                    linearLayout3.addView(siparislerActivity.createGroup((TextView[]) Arrays.copyOf(textViewArr, textViewArr.length)));
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ActionTask3(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
