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

public final class ActionClickListener2 implements View.OnClickListener {
    public final byte type;
    public final Object first;
    public final Object second;

    public ActionClickListener2(Object obj, Object obj2, byte b) {
        this.type = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        try {
            EmptyList emptyPath = EmptyList.INSTANCE;
            switch (this.type) {
                case 0:
                    AcilUyariActivity acilUyariActivity = (AcilUyariActivity) this.first;
                    String str = (String) this.second;
                    Notifications.acknowledgeAlert(acilUyariActivity, str);
                    acilUyariActivity.finish();
                    return;
                case 1:
                    final AsistanActivity asistanActivity = (AsistanActivity) this.first;
                    final Map map2 = (Map) this.second;
                    int i4 = AsistanActivity.defaultFlag;
                    LinearLayout linearLayout = new LinearLayout(asistanActivity);
                    linearLayout.setOrientation(1);
                    linearLayout.setPadding(48, 16, 48, 16);
                    ArrayList tools = Errors.addAndGetList(linearLayout,
                            BaseActivity.label(asistanActivity, Errors.appendValue(map2, "soru", new StringBuilder("Sorunuz: ")),
                                    13.0f, 0, false, 12), map2, "araclar");
                    if (tools.isEmpty()) {
                        linearLayout.addView(asistanActivity.hint(-7829368, "Bu cevap için veri okunmadı."));
                    }
                    for (Object obj2 : tools) {
                        Map tool = (Map) obj2;
                        Object input = tool.get("girdi");
                        Map map3 = input instanceof Map ? (Map) input : null;
                        if (map3 != null && map3.isEmpty()) {
                            map3 = null;
                        }
                        String suffix = map3 != null ? " " + new JSONObject(map3) : "";
                        TextView toolView = BaseActivity.label(asistanActivity, Errors.appendValue(tool, "arac", new StringBuilder(), suffix), 13.0f, 0, true, 4);
                        toolView.setPadding(0, 12, 0, 4);
                        linearLayout.addView(toolView);
                        TextView resultView = BaseActivity.label(asistanActivity, String.valueOf(tool.get("sonuc")), 12.0f, -9342598, false, 8);
                        resultView.setTextIsSelectable(true);
                        resultView.setBackgroundColor(-723723);
                        resultView.setPadding(12, 8, 12, 8);
                        linearLayout.addView(resultView);
                    }
                    linearLayout.addView(asistanActivity.hint(-7829368, "Bunların dışında yapay zekâya hiçbir veri gitmez. Ad, telefon, TC no, e-posta, IBAN ve adres süzgeçten geçirilir."));
                    AlertDialog.Builder builder = new AlertDialog.Builder(asistanActivity).setTitle("Asistana ne gönderildi?");
                    ScrollView scrollView = new ScrollView(asistanActivity);
                    scrollView.addView(linearLayout);
                    builder.setView(scrollView).setPositiveButton("Kapat", null).show();
                    return;
                case 2:
                    final CheckBox checkBox = (CheckBox) this.first;
                    final AsistanActivity asistanActivity2 = (AsistanActivity) this.second;
                    int i5 = AsistanActivity.defaultFlag;
                    boolean isChecked = checkBox.isChecked();
                    JSONObject sharePayload = new JSONObject().put("sahip", asistanActivity2.ownerId()).put("acik", isChecked);
                    asistanActivity2.callApi("yz_gelistirme_paylasimi", sharePayload, new InvoiceCallback(asistanActivity2, isChecked, (byte) 0));
                    return;
                case 3:
                    JSONObject jSONObject = (JSONObject) this.first;
                    Button button = (Button) this.second;
                    int i6 = CalisanlarActivity.FLAG_NONE;
                    jSONObject.put("ucretTuru", DiffUtils.safeEquals(jSONObject.optString("ucretTuru"), "saatlik") ? "aylik" : "saatlik");
                    button.setText(DiffUtils.safeEquals(jSONObject.optString("ucretTuru"), "saatlik") ? "TL / saat" : "");
                    return;
                case 4:
                    final FirmaKuryeActivity firmaKuryeActivity = (FirmaKuryeActivity) this.first;
                    final Map map4 = (Map) this.second;
                    int i7 = FirmaKuryeActivity.defaultFlag;
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(5, 1);
                    new DatePickerDialog(firmaKuryeActivity, new DateSetListener2(firmaKuryeActivity, map4, (byte) 0), calendar.get(1), calendar.get(2), calendar.get(5)).show();
                    return;
                case 5:
                    FirmalarActivity firmalarActivity = (FirmalarActivity) this.first;
                    String str2 = (String) this.second;
                    int i8 = FirmalarActivity.NONE;
                    firmalarActivity.dial(str2);
                    return;
                case 6:
                    GecmisActivity gecmisActivity = (GecmisActivity) this.first;
                    RecordBuilder recordBuilder = (RecordBuilder) this.second;
                    int i9 = GecmisActivity.defaultCode;
                    gecmisActivity.startActivity(new Intent(gecmisActivity, KuryeGecmisHakedisActivity.class).putExtra("", gecmisActivity.ownerId()).putExtra("kuryeTel", recordBuilder.key).putExtra("kuryeAd", recordBuilder.label).putExtra("", DiffUtils.safeEquals(recordBuilder.category, "")));
                    return;
                case 7:
                    GirisActivity girisActivity = (GirisActivity) this.first;
                    EditText editText = (EditText) this.second;
                    int i10 = GirisActivity.DEFAULT_MODE;
                    ReportDialogs.showReportDialog(girisActivity, "GirisActivity", "patron", StringUtils2.trim(editText.getText().toString()).toString());
                    return;
                case 8:
                    List<?> list = (List) this.first;
                    RadioButton radioButton = (RadioButton) this.second;
                    int i11 = HakedisDuzeniActivity.defaultMode;
                    for (Object obj5 : list) {
                        RadioButton radioButton2 = (RadioButton) obj5;
                        radioButton2.setChecked(DiffUtils.safeEquals(radioButton2, radioButton));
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
                    Toast.makeText(activity, "Kopyalandı", 0).show();
                    return;
                case 12:
                    final KimlikTamamlaActivity kimlikTamamlaActivity = (KimlikTamamlaActivity) this.first;
                    final Button button2 = (Button) this.second;
                    int i12 = KimlikTamamlaActivity.DEFAULT_CODE;
                    EditText editText2 = kimlikTamamlaActivity.tcNoField;
                    if (editText2 == null) {
                        DiffUtils.throwUninitialized("");
                        throw null;
                    }
                    String tcNo = JsonUtils2.textOf(editText2);
                    UserIdentity userIdentity = SessionManager2.INSTANCE.currentUser();
                    String uid = userIdentity != null ? userIdentity.uid : null;
                    if (uid == null) {
                        Toast.makeText(kimlikTamamlaActivity, "Oturum geçersiz, tekrar giriş yapın", 1).show();
                        return;
                    } else if (tcNo.length() != 11) {
                        Toast.makeText(kimlikTamamlaActivity, "TC kimlik no 11 haneli olmalı", 0).show();
                        return;
                    } else {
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
                        Map updates = MapFactory.linkedMapOf(new Pair2("tcKimlikNo", tcNo));
                        String str3 = kimlikTamamlaActivity.pendingValue;
                        if (str3 != null) {
                            updates.put("kimlikGorselBase64", str3);
                        }
                        ArrayList userPath = CollectionUtils.plus(CollectionUtils.plus(emptyPath, FirmRegistry.pathOf("kullanicilar")), FirmRegistry.pathOf(uid));
                        Task saveTask = new PathUtils(userPath, null).child("sabit").updateChildren(updates);
                        Executor2 executor2 = new Executor2(kimlikTamamlaActivity, button2, (byte) 26);
                        TaskResultCallback successCallback = new TaskResultCallback(executor2, (byte) 16);
                        saveTask.onSuccess(MainExecutor.INSTANCE, successCallback);
                        saveTask.onFailure(new CallbackHandler(kimlikTamamlaActivity, button2, (byte) 13));
                        return;
                    }
                case 13:
                    final KiralamaActivity kiralamaActivity = (KiralamaActivity) this.first;
                    final Map map5 = (Map) this.second;
                    int i13 = KiralamaActivity.defaultIndex;
                    kiralamaActivity.showCustomerForm(map5, new ItemLabelFormatter((byte) 23));
                    return;
                case 14:
                    KiralamaActivity kiralamaActivity2 = (KiralamaActivity) this.first;
                    DialogHandle authSession = (DialogHandle) this.second;
                    int i14 = KiralamaActivity.defaultIndex;
                    kiralamaActivity2.showCustomerForm(null, new Executor2(authSession, kiralamaActivity2, (byte) 28));
                    return;
                case 15:
                    Button button3 = (Button) this.first;
                    final AlertDialog alertDialog = (AlertDialog) this.second;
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
                    int i15 = KuryeGecmisHakedisActivity.DEFAULT_CODE;
                    Calendar calendar2 = Calendar.getInstance();
                    new DatePickerDialog(kuryeGecmisHakedisActivity, new DateSetListener2(kuryeGecmisHakedisActivity, linearLayout2, (byte) 1), calendar2.get(1), calendar2.get(2), calendar2.get(5)).show();
                    return;
                case 17:
                    final MasalarActivity masalarActivity = (MasalarActivity) this.first;
                    final Map map6 = (Map) this.second;
                    int i16 = MasalarActivity.STABLE;
                    JSONObject shelfPayload = new JSONObject().put("", (long) BaseActivity.numberOf(map6.get("")));
                    masalarActivity.request("raf_icerigi", shelfPayload, new ActionRunner(masalarActivity, map6, (byte) 6));
                    return;
                case 18:
                    MesaiPlaniActivity mesaiPlaniActivity = (MesaiPlaniActivity) this.first;
                    ShiftEntry shiftEntry = (ShiftEntry) this.second;
                    int i17 = MesaiPlaniActivity.initialOffset;
                    mesaiPlaniActivity.selectedStaffId = shiftEntry.id;
                    mesaiPlaniActivity.refresh();
                    return;
                case 19:
                    EditText editText3 = (EditText) this.first;
                    final OdemePlatformlariActivity odemePlatformlariActivity = (OdemePlatformlariActivity) this.second;
                    int i18 = OdemePlatformlariActivity.DEFAULT_INDEX;
                    String platformName = JsonUtils2.textOf(editText3);
                    if (platformName.length() == 0) {
                        Toast.makeText(odemePlatformlariActivity, "Bir isim girin", 0).show();
                    } else {
                        String str4 = odemePlatformlariActivity.companyCode;
                        if (str4 != null) {
                            ArrayList firmPath = CollectionUtils.plus(CollectionUtils.plus(emptyPath, FirmRegistry.pathOf("firmalar")), FirmRegistry.pathOf(str4));
                            String dugumAdi = odemePlatformlariActivity.dugumAdi;
                            if (dugumAdi == null) {
                                DiffUtils.throwUninitialized("dugumAdi");
                                throw null;
                            }
                            ArrayList nodePath = CollectionUtils.plus(firmPath, FirmRegistry.pathOf(dugumAdi));
                            Task addTask = new PathUtils(nodePath, null).child(platformName).setValue(Boolean.TRUE);
                            ActionRunner actionRunner = new ActionRunner(odemePlatformlariActivity, platformName, (byte) 11);
                            ResultCallback5 resultCallback5 = new ResultCallback5(actionRunner, (byte) 7);
                            addTask.onSuccess(MainExecutor.INSTANCE, resultCallback5);
                            addTask.onFailure(new ResultCallback5(odemePlatformlariActivity, (byte) 8));
                        }
                        editText3.setText("");
                    }
                    return;
                case 20:
                    SerializableHolder serializableHolder = (SerializableHolder) this.first;
                    PatronActionCallable patronActionCallable = (PatronActionCallable) this.second;
                    CarouselBinder.trackEvent("tanitim:profiller");
                    Object obj6 = serializableHolder.value;
                    if (obj6 == null) {
                        DiffUtils.throwUninitialized("");
                        throw null;
                    }
                    ((AlertDialog) obj6).dismiss();
                    patronActionCallable.call();
                    return;
                case 21:
                    OzetActivity ozetActivity = (OzetActivity) this.first;
                    Map productMap = (Map) this.second;
                    Map ozetCache = OzetActivity.sourceLabels;
                    ozetActivity.addProductToCart(productMap, null);
                    return;
                case 22:
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) this.first;
                    DeliveryPackage deliveryRecord = (DeliveryPackage) this.second;
                    String str5 = deliveryRecord.courierPhone;
                    String str6 = deliveryRecord.poolId;
                    String str7 = paketYonetimActivity.companyCode;
                    if (str7 != null) {
                        Map readyFlag = Collections.singletonMap("firmalar/" + str7 + "/canliTeslimatlar/" + str6 + "/hazir", Boolean.TRUE);
                        Map allUpdates = MapFactory.plus(readyFlag, PaketYonetimHelpersKt.buildReadyStatusMap(paketYonetimActivity, str7, str5, str6));
                        SupabaseClient supabaseClient = SupabaseClient.INSTANCE;
                        LinkedHashMap linkedHashMap = new LinkedHashMap(CapacityCalculator.mapCapacity(allUpdates.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) allUpdates.entrySet()) {
                            linkedHashMap.put(CollectionUtils.joinToString(CollectionUtils.plus(emptyPath, FirmRegistry.pathOf((String) entry.getKey())), "/", null, 62), entry.getValue());
                        }
                        supabaseClient.enqueue(linkedHashMap);
                        String courierName = deliveryRecord.courierName;
                        PathUtils root = new PathUtils(emptyPath, null);
                        if (str6.length() == 0) {
                            CourierOrders.writePackageReadyMessage(root, str7, courierName, str5);
                        } else {
                            root.child("firmalar").child(str7).child("canliTeslimatlar").child(str6).child("bekleyenGizli").listen(new CourierCallback(root, str7, courierName, str5, (byte) 0));
                        }
                        Toast.makeText(paketYonetimActivity, "Paket hazır olarak işaretlendi", 0).show();
                        paketYonetimActivity.selectTab(paketYonetimActivity.activeTab);
                        return;
                    }
                    return;
                case 23:
                    PaketYonetimActivity paketYonetimActivity2 = (PaketYonetimActivity) this.first;
                    PoolOrder poolOrder = (PoolOrder) this.second;
                    String str8 = paketYonetimActivity2.companyCode;
                    if (str8 == null) {
                        str8 = "";
                    }
                    OrderDialogs.loadPool(paketYonetimActivity2, str8, paketYonetimActivity2.emptyText, poolOrder.id);
                    return;
                case 24:
                    final ProfilActivity profilActivity = (ProfilActivity) this.first;
                    ArrayList arrayList = (ArrayList) this.second;
                    LinkedHashMap linkedHashMap2 = ProfilActivity.DOCUMENT_LABELS;
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(profilActivity);
                    alertDialogBuilder.params.title = "";
                    ArrayList labels = new ArrayList(ListUtils.sizeOrDefault(arrayList));
                    for (Object obj7 : arrayList) {
                        String key = (String) obj7;
                        String label = (String) ProfilActivity.DOCUMENT_LABELS.get(key);
                        if (label != null) {
                            key = label;
                        }
                        labels.add(key);
                    }
                    alertDialogBuilder.setItems((CharSequence[]) labels.toArray(new String[0]), new DialogActionListener(profilActivity, arrayList, (byte) 13));
                    alertDialogBuilder.show();
                    return;
                case 25:
                    RehberActivity rehberActivity = (RehberActivity) this.first;
                    Section sectionItem = (Section) this.second;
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
                    Map modeMap = SiparisKasasiActivity.sourceLabels;
                    siparisKasasiActivity.showTablePicker(button4);
                    return;
                case 27:
                    SiparisKasasiActivity siparisKasasiActivity2 = (SiparisKasasiActivity) this.first;
                    TextView textView3 = (TextView) this.second;
                    Map modeMap2 = SiparisKasasiActivity.sourceLabels;
                    siparisKasasiActivity2.showTablePicker(textView3);
                    return;
                case 28:
                    SiparisKasasiActivity siparisKasasiActivity3 = (SiparisKasasiActivity) this.first;
                    MenuItem3 menuItem3 = (MenuItem3) this.second;
                    Map modeMap3 = SiparisKasasiActivity.sourceLabels;
                    SoundSettings.INSTANCE.playEvent(siparisKasasiActivity3, "urunEklendi");
                    Object obj;
                    Iterator it = siparisKasasiActivity3.cart.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        CartLine cartLine = (CartLine) obj;
                        // Only a plain line of the same product (no extras, no notes) is merged
                        if (cartLine.product.id == menuItem3.id && cartLine.extras.isEmpty() && cartLine.notes.isEmpty()) {
                            break;
                        }
                    }
                    CartLine cartLine2 = (CartLine) obj;
                    if (cartLine2 != null) {
                        cartLine2.quantity = Math.min(99, cartLine2.quantity + 1);
                        siparisKasasiActivity3.selectedLineId = cartLine2.lineId;
                    } else {
                        int i23 = siparisKasasiActivity3.lastLineId + 1;
                        siparisKasasiActivity3.lastLineId = i23;
                        siparisKasasiActivity3.cart.add(new CartLine(i23, menuItem3, 1));
                        siparisKasasiActivity3.selectedLineId = i23;
                    }
                    siparisKasasiActivity3.refreshCart();
                    return;
                default:
                    StokSatinAlmaActivity stokSatinAlmaActivity = (StokSatinAlmaActivity) this.first;
                    Map map7 = (Map) this.second;
                    Map supplierMap = StokSatinAlmaActivity.STATUS_LABELS;
                    stokSatinAlmaActivity.showSupplierDialog(map7);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
