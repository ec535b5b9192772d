/*
 * Handles clicks from many dialogs and dialog buttons in one class. The kind byte picks a branch,
 * and the two captured objects, first and second, are cast to whatever that branch needs. In item
 * list dialogs, the clicked index i selects an entry from a captured list. The branch then updates
 * activity fields and re-renders, sends a backend call with success and failure listeners, or
 * writes to the database. The View click path ignores kind and drives a form dialog's positive
 * button. A JSONException from building request bodies is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnolia.yonetici.AktarimActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.HaritaCizimActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.MutfakActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.ProfilActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.SiteActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DialogActionListener implements DialogInterface.OnClickListener, View.OnClickListener {
    /**
     * Picks the branch in the dialog click handler: 0 to 19 each have a case, and every other
     * value falls to the default branch; the View click handler does not read it.
     */
    public final byte kind;
    /**
     * Typed only per kind: each branch casts first and second to its own types, so a listener
     * built with a kind that does not match its objects fails with ClassCastException on click.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            // In the item list branches, i is the zero-based row the user tapped; several branches
            // reserve row 0 for a no-filter entry and shift the list index.
            switch (this.kind) {
                case 0:
                    AktarimActivity activity = (AktarimActivity) this.first;
                    List<Map.Entry<String, String>> types = (List<Map.Entry<String, String>>) this.second;
                    // Case 0 keeps only the key of the chosen entry; the column mapping is rebuilt
                    // only when rows are already loaded, so picking a type before any rows exist
                    // just re-renders.
                    activity.selectedType = types.get(i).getKey();
                    if (!activity.rows.isEmpty()) {
                        activity.buildColumnMapping();
                    }
                    activity.renderScreen();
                    return;
                case 1:
                    AyarlarActivity activity2 = (AyarlarActivity) this.first;
                    String value = (String) this.second;
                    activity2.copyToClipboard(value);
                    return;
                case 2:
                    Activity callerActivity = (Activity) this.first;
                    String targetId = (String) this.second;
                    // Case 2 asks the backend to change device usage for targetId, sending this
                    // device's Android id as benim and an empty kullanimlar array; success is
                    // delivered on MainExecutor.executor, while the failure listener is registered
                    // without an executor.
                    JSONObject localKul = new JSONObject().put("benim", DeviceApprovalDialogs.getAndroidId(callerActivity)).put("hedef", targetId).put("kullanimlar", new JSONArray());
                    Task cihazKullanimDegistir = ApiClient3.call("cihaz_kullanim_degistir", localKul);
                    ErrorHandler2 errorHandler2 = new ErrorHandler2(callerActivity, (byte) 1);
                    cihazKullanimDegistir.addOnSuccessListener(MainExecutor.executor, errorHandler2);
                    cihazKullanimDegistir.addOnFailureListener(new ErrorHandler2(callerActivity, (byte) 3));
                    return;
                case 3:
                    ArrayList choices = (ArrayList) this.first;
                    FirmaKuryeActivity activity3 = (FirmaKuryeActivity) this.second;
                    // Case 3: the chosen pair's first part is split at the colon into a period and
                    // a day, so text such as aylik:15 sends periyot aylik and gun 15 as a number;
                    // a day that is not an integer makes Integer.parseInt throw.
                    List parts = StringUtils.split((CharSequence) ((Pair2) choices.get(i)).first, new String[]{":"});
                    String periyot = (String) parts.get(0);
                    String gun = (String) parts.get(1);
                    JSONObject proposal = new JSONObject().put("h", activity3.getCompanyId()).put("periyot", periyot).put("gun", Integer.parseInt(gun));
                    activity3.sendRequest("firma_odeme_takvimi_oner", proposal, "Önerildi.", new ActivityTask(activity3, (byte) 4));
                    return;
                case 4:
                    EditText phoneInput = (EditText) this.first;
                    GirisActivity activity4 = (GirisActivity) this.second;
                    String phone = JsonUtils2.textOf(phoneInput);
                    StringBuilder sb = new StringBuilder();
                    // Keeps only digit characters, so (555) 123-45 67 becomes 5551234567;
                    // Character.isDigit also accepts digits from other scripts.
                    for (int index = 0; index < phone.length(); index++) {
                        char charAt = phone.charAt(index);
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    String digits = sb.toString();
                    boolean hasDigits = true;
                    if (digits.length() == 0) {
                        hasDigits = false;
                    }
                    // Input with no digits at all stops here with a toast and starts no network
                    // work.
                    if (!hasDigits) {
                        Toast.makeText(activity4, "Telefon numarası girin", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    LoginSuccessCallback loginSuccessCallback = new LoginSuccessCallback(activity4, (byte) 2);
                    ErrorListener2 errorListener2 = new ErrorListener2(activity4, (byte) 1);
                    UiAction uiAction = new UiAction(digits, (byte) 4);
                    ResultHolder resultHolder = new ResultHolder();
                    // resultHolder creates its task at once, so it is read right after execute.
                    SupabaseClient.networkExecutor.execute(ApiClient2.runner(resultHolder, uiAction));
                    Task task = resultHolder.task;
                    // The success listener is wrapped twice and delivered on the main executor;
                    // the failure listener is wrapped separately.
                    CctUploader errorWrapper = new CctUploader(new CallbackDispatcher(loginSuccessCallback, (byte) 4), (byte) 13);
                    task.addOnSuccessListener(MainExecutor.executor, errorWrapper);
                    task.addOnFailureListener(new CctUploader(errorListener2, (byte) 14));
                    return;
                case 5:
                    UpdateInfo update = (UpdateInfo) this.first;
                    Activity activity5 = (Activity) this.second;
                    // A non-persistent update is cleared from pendingUpdate first; a persistent
                    // one stays there through the download.
                    if (!update.persistent) {
                        UpdateDialogs.pendingUpdate = null;
                    }
                    String downloadUrl = (String) update.downloadUrl;
                    // Without permission to install from unknown sources, the user is sent to that
                    // settings screen. The update is parked in UpdateDialogs.pendingUpdate so it can
                    // resume after the user returns.
                    if (!activity5.getPackageManager().canRequestPackageInstalls()) {
                        Toast.makeText(activity5, "\"Bu kaynaktan izin ver\"i açıp geri dönün, sonra yeniden Güncelle'ye basın", Toast.LENGTH_LONG).show();
                        activity5.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + activity5.getPackageName())));
                        UpdateDialogs.pendingUpdate = update;
                        return;
                    }
                    // The progress dialog cannot be cancelled; BackgroundTask2 receives it and
                    // runs off the main thread.
                    ProgressDialog progressDialog = new ProgressDialog(activity5);
                    progressDialog.setMessage("Yeni sürüm indiriliyor...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    SupabaseClient.networkExecutor.execute(new BackgroundTask2(activity5, downloadUrl, update, progressDialog, (byte) 0));
                    return;
                case 6:
                    List districts = (List) this.second;
                    HaritaCizimActivity activity6 = (HaritaCizimActivity) this.first;
                    // Case 6: the tapped entry becomes the title and lookup id for a second dialog
                    // whose row 0 is Şehrin tamamı, so district k of the loaded names sits at row
                    // k+1 there.
                    String id = (String) districts.get(i);
                    List<String> ilceIsimleri = LocationDataLoader.getDistrictNames(activity6, id);
                    ArrayList items = CollectionUtils.plus((Collection) CollectionUtilsKt.singletonList("Şehrin tamamı"), (Iterable) ilceIsimleri);
                    new AlertDialog.Builder(activity6).setTitle(id).setItems((CharSequence[]) items.toArray(new String[0]), new ActionClickListener4(activity6, id, items, (byte) 7)).show();
                    return;
                case 7:
                    KuryeDetayActivity activity7 = (KuryeDetayActivity) this.first;
                    EditText gerekceInput = (EditText) this.second;
                    // Case 7 removes the courier; the null checks before the first database write
                    // cover courierPhone, courierName and companyCode, and a null one ends the
                    // click with an exception.
                    String gerekce = JsonUtils2.textOf(gerekceInput);
                    String kuryeTel = activity7.courierPhone;
                    if (kuryeTel == null) {
                        StringUtils.throwUninitializedPropertyAccessException("kuryeTel");
                        throw null;
                    }
                    Pair2 pair = new Pair2("kuryeTel", kuryeTel);
                    String kuryeAd = activity7.courierName;
                    if (kuryeAd == null) {
                        StringUtils.throwUninitializedPropertyAccessException("kuryeAd");
                        throw null;
                    }
                    Pair2 pair2 = new Pair2("kuryeAd", kuryeAd);
                    // mainCourier decides both the recorded tur and which of the two branches
                    // below runs.
                    String removalType = activity7.mainCourier ? "isten_cikarma" : "yan_firmadan_cikarma";
                    Pair2 pair3 = new Pair2("tur", removalType);
                    Pair2 pair4 = new Pair2("gerekce", gerekce);
                    Pair2 pair5 = new Pair2("zaman", Long.valueOf(System.currentTimeMillis()));
                    SessionManager2 authSession = SessionManager2.INSTANCE;
                    UserIdentity uid = authSession.getCredentials();
                    // With no credentials, the remover uid is recorded as an empty string.
                    Pair2 pair6 = new Pair2("cikaranUid", uid != null ? uid.uid : "");
                    Map<String, Object> map = MapFactory.linkedMapOf(pair, pair2, pair3, pair4, pair5, pair6);
                    EmptyList emptyPath = EmptyList.INSTANCE;
                    List<String> urunKey = FirmRegistry.pathOf("cikarmaKayitlari");
                    List plus = CollectionUtils.plus(emptyPath, urunKey);
                    String firmaKodu = activity7.companyCode;
                    if (firmaKodu == null) {
                        StringUtils.throwUninitializedPropertyAccessException("firmaKodu");
                        throw null;
                    }
                    // The record is written through push under the path cikarmaKayitlari, then
                    // firmaKodu.
                    new DatabaseReference(CollectionUtils.plus(plus, FirmRegistry.pathOf(firmaKodu)), null).push().setValue(map);
                    // ref starts from an empty path, so the batch keys below are full paths from
                    // the root.
                    DatabaseReference ref = new DatabaseReference(emptyPath, null);
                    boolean mainCourier = activity7.mainCourier;
                    String companyCode = activity7.companyCode;
                    if (!mainCourier) {
                        // Side courier: remove the links between courier and firm
                        if (companyCode == null) {
                            StringUtils.throwUninitializedPropertyAccessException("firmaKodu");
                            throw null;
                        }
                        String sidePhone = activity7.courierPhone;
                        if (sidePhone == null) {
                            StringUtils.throwUninitializedPropertyAccessException("kuryeTel");
                            throw null;
                        }
                        // For company F1 and phone 555, the three keys are
                        // firmalar/F1/yanKuryeler/555, firmalar/F1/sira/555 and
                        // basvurular/555/yanFirmalar/F1, each mapped to null.
                        String yanKuryePath = "firmalar/" + companyCode + "/yanKuryeler/" + sidePhone;
                        String siraCode = activity7.companyCode;
                        if (siraCode == null) {
                            StringUtils.throwUninitializedPropertyAccessException("firmaKodu");
                            throw null;
                        }
                        String siraPhone = activity7.courierPhone;
                        if (siraPhone == null) {
                            StringUtils.throwUninitializedPropertyAccessException("kuryeTel");
                            throw null;
                        }
                        String siraPath = "firmalar/" + siraCode + "/sira/" + siraPhone;
                        String basvuruPhone = activity7.courierPhone;
                        if (basvuruPhone == null) {
                            StringUtils.throwUninitializedPropertyAccessException("kuryeTel");
                            throw null;
                        }
                        String basvuruCode = activity7.companyCode;
                        if (basvuruCode == null) {
                            StringUtils.throwUninitializedPropertyAccessException("firmaKodu");
                            throw null;
                        }
                        String basvuruPath = "basvurular/" + basvuruPhone + "/yanFirmalar/" + basvuruCode;
                        Pair2[] removals = new Pair2[3];
                        removals[0] = new Pair2(yanKuryePath, null);
                        removals[1] = new Pair2(siraPath, null);
                        removals[2] = new Pair2(basvuruPath, null);
                        BatchWriter.fetch(ref, MapFactory.linkedMapOf(removals));
                        // The toast and finish run right after the batch is started, without
                        // waiting for its result.
                        Toast.makeText(activity7, "Kurye bu firmadan çıkarıldı", Toast.LENGTH_SHORT).show();
                        activity7.finish();
                        return;
                    }
                    // Own courier: flag a forced end of shift and a forced removal
                    if (companyCode == null) {
                        StringUtils.throwUninitializedPropertyAccessException("firmaKodu");
                        throw null;
                    }
                    StringBuilder stopShiftBuilder = new StringBuilder("firmalar/").append(companyCode).append("/kuryeler/");
                    String stopShiftPhone = activity7.courierPhone;
                    if (stopShiftPhone == null) {
                        StringUtils.throwUninitializedPropertyAccessException("kuryeTel");
                        throw null;
                    }
                    // Both flags are written as true in one batch; this branch does not finish the
                    // activity and leaves further work to CourierActionCallback, registered as the
                    // batch's success listener with the root reference and the activity.
                    Pair2 stopShift = new Pair2(Errors.joinPath(stopShiftBuilder, stopShiftPhone, "/zorlaMesaiBitir"), Boolean.TRUE);
                    String removeCode = activity7.companyCode;
                    if (removeCode == null) {
                        StringUtils.throwUninitializedPropertyAccessException("firmaKodu");
                        throw null;
                    }
                    StringBuilder removeBuilder = new StringBuilder("firmalar/").append(removeCode).append("/kuryeler/");
                    String removePhone = activity7.courierPhone;
                    if (removePhone == null) {
                        StringUtils.throwUninitializedPropertyAccessException("kuryeTel");
                        throw null;
                    }
                    Pair2[] flags = new Pair2[2];
                    flags[0] = stopShift;
                    flags[1] = new Pair2(Errors.joinPath(removeBuilder, removePhone, "/zorlaCikar"), Boolean.TRUE);
                    Task batch = BatchWriter.fetch(ref, MapFactory.linkedMapOf(flags));
                    CourierActionCallback onSuccessListener = new CourierActionCallback(ref, activity7);
                    batch.addOnSuccessListener(new TaskResultCallback(onSuccessListener, (byte) 23));
                    return;
                case 8:
                    KuryeDetayActivity activity8 = (KuryeDetayActivity) this.first;
                    String tur = (String) this.second;
                    // Case 8 sends sahip, tel and the chosen tur to kurye_istihdam_ayarla; success
                    // runs on the main executor.
                    JSONObject employment = new JSONObject();
                    String sahip = activity8.companyCode;
                    if (sahip == null) {
                        StringUtils.throwUninitializedPropertyAccessException("firmaKodu");
                        throw null;
                    }
                    JSONObject withOwner = employment.put("sahip", sahip);
                    String tel = activity8.courierPhone;
                    if (tel == null) {
                        StringUtils.throwUninitializedPropertyAccessException("kuryeTel");
                        throw null;
                    }
                    JSONObject params = withOwner.put("tel", tel).put("tur", tur);
                    Task request = ApiClient3.call("kurye_istihdam_ayarla", params);
                    KuryeDetayCallback onSuccessListener2 = new KuryeDetayCallback(activity8, (byte) 17);
                    request.addOnSuccessListener(MainExecutor.executor, onSuccessListener2);
                    request.addOnFailureListener(new KuryeDetayCallback(activity8, (byte) 18));
                    return;
                case 9:
                    MutfakActivity activity9 = (MutfakActivity) this.first;
                    ArrayList ids = (ArrayList) this.second;
                    String station;
                    // Case 9: row 0 clears the station filter and other rows index ids directly,
                    // so ids must keep an entry at 0 that lines up with that row; bilinenler is
                    // reset before the header is redrawn and the panel reloaded.
                    if (i == 0) {
                        station = null;
                    } else {
                        station = (String) ids.get(i);
                    }
                    activity9.istasyon = station;
                    activity9.bilinenler = null;
                    activity9.renderHeader();
                    activity9.sendAction("mutfak_paneli", new JSONObject());
                    return;
                case 10:
                    PatronActivity activity10 = (PatronActivity) this.first;
                    String mod = (String) this.second;
                    // Case 10 always requests the level yari for the captured mode f.
                    JSONObject levelParams = new JSONObject().put("f", mod).put("seviye", "yari");
                    FormatFunction formatFunction = new FormatFunction((byte) 12);
                    Task otomatikSeviye = ApiClient3.call("otomatik_seviye", levelParams);
                    ActivityCallback3 onSuccessListener3 = new ActivityCallback3(activity10, formatFunction, (byte) 1);
                    otomatikSeviye.addOnSuccessListener(MainExecutor.executor, onSuccessListener3);
                    otomatikSeviye.addOnFailureListener(new ErrorHandler2(activity10, (byte) 12));
                    return;
                case 11:
                    OzetActivity activity11 = (OzetActivity) this.first;
                    List categories = (List) this.second;
                    String category = null;
                    // Case 11: row 0 means no category, and later rows are shifted by one, so row
                    // 3 picks categories.get(2).
                    if (i != 0) {
                        category = (String) categories.get(i - 1);
                    }
                    activity11.selectedCategory = category;
                    activity11.renderProducts();
                    return;
                case 12:
                    PaketYonetimActivity activity12 = (PaketYonetimActivity) this.first;
                    String ghostId = (String) this.second;
                    List<String> urunKey2 = FirmRegistry.pathOf("firmalar");
                    List plus2 = CollectionUtils.plus(EmptyList.INSTANCE, urunKey2);
                    String packageFirm = activity12.emptyText;
                    // Case 12 writes null at firmalar, then the firm held in emptyText, then havuz
                    // and ghostId.
                    new DatabaseReference(CollectionUtils.plus(plus2, FirmRegistry.pathOf(packageFirm)), null).child("havuz").child(ghostId).setValue((Object) null);
                    return;
                case 13:
                    ProfilActivity profilActivity = (ProfilActivity) this.first;
                    ArrayList types2 = (ArrayList) this.second;
                    profilActivity.phone = (String) types2.get(i);
                    profilActivity.documentPicker.launch("image/*");
                    return;
                case 14:
                    SiparislerActivity activity13 = (SiparislerActivity) this.first;
                    List orders = (List) this.second;
                    Long tableId = null;
                    // Case 14: row 0 clears the table filter; row i reads the id of order i-1 and
                    // converts it with BaseActivity.asLong.
                    if (i != 0) {
                        tableId = Long.valueOf((long) BaseActivity.asLong(((Map) orders.get(i - 1)).get("id")));
                    }
                    activity13.selectedTableId = tableId;
                    activity13.renderOrders();
                    return;
                case 15:
                    Transformer transformer = (Transformer) this.first;
                    List options = (List) this.second;
                    // Case 15 hands the tapped option to the captured transformer.
                    transformer.apply2(options.get(i));
                    return;
                case 16:
                    SiteActivity activity14 = (SiteActivity) this.first;
                    ArrayList values = (ArrayList) this.second;
                    // Case 16 stores the tapped pair as the selected product and redraws.
                    activity14.selectedProduct = (Pair2) values.get(i);
                    activity14.render();
                    return;
                case 17:
                    SerializableHolder unit = (SerializableHolder) this.first;
                    Button uOverride = (Button) this.second;
                    // Case 17 stores the tapped unit in the holder and shows it on the button
                    // after Birim: .
                    unit.value = StokActivity.units.get(i);
                    uOverride.setText("Birim: " + ((String) unit.value));
                    return;
                case 18:
                    Transformer onSelect = (Transformer) this.first;
                    WhatsAppActivity activity15 = (WhatsAppActivity) this.second;
                    // Case 18 passes the tapped product from the activity's list to onSelect.
                    onSelect.apply2(activity15.products.get(i));
                    return;
                case 19:
                    Dialog dialog = (AlertDialog) this.first;
                    Pair2 action = (Pair2) this.second;
                    // The dialog is dismissed before the action's callable runs.
                    dialog.dismiss();
                    ((Callable2) action.second).call();
                    return;
                default:
                    // Every kind outside 0 to 19 resets the holder to an empty string and the
                    // button label to Seçin.
                    DialogHandle authSession2 = (DialogHandle) this.first;
                    Button notifButton = (Button) this.second;
                    authSession2.value = "";
                    notifButton.setText("Seçin");
                    return;
            }
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // JSONException propagates unchanged.
            throw sneakyThrow(e);
        }
    }

    /**
     * Form penceresinin (DateFormats.showDialog) olumlu düğmesi: pencere açık kalır; onOk'a
     * pencereyi kapatan iş verilir ve onOk onu işi başarıyla bitince çağırır.
     */
    @Override
    public final void onClick(View view) {
        // kind is not read here, so any listener used as a View click listener needs a Transformer
        // in first and an AlertDialog in second.
        Dialog dialog = (AlertDialog) this.second;
        ((Transformer) this.first).apply2((Callback) () -> {
            dialog.dismiss();
            return UnitValue.INSTANCE;
        });
    }

    /**
     * Arguments are stored in order: obj as first, obj2 as second.
     */
    public DialogActionListener(Object obj, Object obj2, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes kind 6 and stores the arguments crosswise: the district list becomes second and the
     * activity first, matching what case 6 casts.
     */
    public DialogActionListener(List list, HaritaCizimActivity haritaCizimActivity) {
        this.kind = 6;
        this.second = list;
        this.first = haritaCizimActivity;
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
