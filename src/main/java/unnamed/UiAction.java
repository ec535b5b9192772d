package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.GunlukLogActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.RezerveActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.SiteActivity;
import com.ixnolia.yonetici.StokTelefonKaydiActivity;
import com.ixnolia.yonetici.StokTelefonKayitlariActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Deferred UI or network action chosen by a case id; arg0 holds the single object that action
 * works on.
 */
public final class UiAction implements Callable2 {
    public final /* synthetic */ byte $r8$classId;
    public final Object arg0;

    /**
     * The DataPath argument is not stored; only the listener becomes arg0.
     */
    public UiAction(DataPath dataPath, ResultListener resultListener, byte b) {
        this.$r8$classId = b;
        this.arg0 = resultListener;
    }

    public UiAction(Object obj, byte b) {
        this.$r8$classId = b;
        this.arg0 = obj;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        Map map;
        try {
            switch (this.$r8$classId) {
                case 0:
                    Transformer transformer = (Transformer) this.arg0;
                    StateNotifier.LISTENERS.remove(transformer);
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    BaseActivity baseActivity = (BaseActivity) this.arg0;
                    // Opens the settings screen on its sections tab for this activity's company
                    // code.
                    baseActivity.startActivity(new Intent(baseActivity, (Class<?>) AyarlarActivity.class).putExtra("firmaKodu", baseActivity.getCompanyCode()).putExtra("baslik", "Ayarlar").putExtra("sekme", "bolumler"));
                    return ServiceFactory.TYPE_TWO;
                case 2:
                    Callable2 employeesAction = (Callable2) this.arg0;
                    int i = CalisanlarActivity.$r8$clinit;
                    employeesAction.call();
                    return ServiceFactory.TYPE_TWO;
                case 3:
                    return ((Iterable) this.arg0).iterator();
                case 4:
                    String str = (String) this.arg0;
                    SessionManager2 sessionManager2 = SessionManager2.INSTANCE;
                    // Input that contains "@" is sent as an e-mail field, anything else as a
                    // generic login field; both are normalised first.
                    JSONObject put = JsonUtils2.jsonOf("is", "sifre_sifirla").put(StringUtils2.contains(str, "@", false) ? "eposta" : "girdi", StringUtils2.trim(str).toString());
                    put.getClass();
                    // Throws if the server reply reports failure; the checked exception passes
                    // through sneakyThrow below.
                    SessionManager2.requireSuccess(put);
                    return null;
                case 5:
                    SerializableHolder serializableHolder = (SerializableHolder) this.arg0;
                    int i2 = FirmalarActivity.NONE;
                    AlertDialog alertDialog = (AlertDialog) serializableHolder.value;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    return ServiceFactory.TYPE_TWO;
                case 7:
                    GunlukLogActivity gunlukLogActivity = (GunlukLogActivity) this.arg0;
                    int i3 = GunlukLogActivity.$r8$clinit;
                    // A company code in the intent wins over the stored preference; null is
                    // returned if neither has one.
                    String stringExtra = gunlukLogActivity.getIntent().getStringExtra("firmaKodu");
                    if (stringExtra != null) {
                        return stringExtra;
                    }
                    SharedPreferences sharedPreferences = gunlukLogActivity.getSharedPreferences("patron", 0);
                    return sharedPreferences.getString("firmaKodu", null);
                case 8:
                    ((AsyncActionTask) this.arg0).call();
                    return ServiceFactory.TYPE_TWO;
                case 9:
                    KuryeDetayActivity kuryeDetayActivity = (KuryeDetayActivity) this.arg0;
                    // Clears pending payment status changes once the save has succeeded.
                    kuryeDetayActivity.paymentStatuses.clear();
                    Toast.makeText(kuryeDetayActivity, "Kaydedildi", 0).show();
                    return ServiceFactory.TYPE_TWO;
                case 10:
                    SummaryUpdater summaryUpdater = (SummaryUpdater) this.arg0;
                    map = OzetActivity.sourceLabels;
                    QuerySpec.removeAllListeners(summaryUpdater);
                    return ServiceFactory.TYPE_TWO;
                case 11:
                    SummaryUpdater summaryUpdater2 = (SummaryUpdater) this.arg0;
                    map = OzetActivity.sourceLabels;
                    QuerySpec.removeAllListeners(summaryUpdater2);
                    return ServiceFactory.TYPE_TWO;
                case 12:
                    ((PackageActionContext) this.arg0).apply2(Boolean.TRUE);
                    return ServiceFactory.TYPE_TWO;
                case 13:
                    RezerveActivity rezerveActivity = (RezerveActivity) this.arg0;
                    int i4 = RezerveActivity.DEFAULT_MODE;
                    rezerveActivity.request("rezerve_listesi", new JSONObject(), new RezerveResultCallback(rezerveActivity, (byte) 3));
                    return ServiceFactory.TYPE_TWO;
                case 14:
                    return (Integer) this.arg0;
                case 15:
                    ArrayList arrayList = (ArrayList) this.arg0;
                    int i5 = SiparislerActivity.DEFAULT_MODE;
                    // Starts from a copy of the list and then appends one {urunId, adet} object
                    // per map, so the result holds the copied entries followed by the converted
                    // ones.
                    ArrayList arrayList2 = new ArrayList(CollectionUtils3.sizeOrDefault(arrayList));
                    int size = arrayList.size();
                    int i6 = 0;
                    while (i6 < size) {
                        Object obj = arrayList.get(i6);
                        i6++;
                        Map map2 = (Map) obj;
                        // urunId is cast to long, dropping any fractional part; adet keeps its
                        // numeric value as is.
                        arrayList2.add(new JSONObject().put("urunId", (long) ValueUtils.toNumber(map2.get("urunId"))).put("adet", ValueUtils.toNumber(map2.get("adet"))));
                    }
                    return new JSONArray(arrayList2);
                case 16:
                    DataLoader dataLoader = (DataLoader) this.arg0;
                    int i7 = SiparislerActivity.DEFAULT_MODE;
                    dataLoader.call();
                    return ServiceFactory.TYPE_TWO;
                case 17:
                    SiteActionHandler siteAction = (SiteActionHandler) this.arg0;
                    List list = SiteActivity.entries;
                    siteAction.call();
                    return ServiceFactory.TYPE_TWO;
                case 18:
                    StokTelefonKayitlariActivity stokTelefonKayitlariActivity = (StokTelefonKayitlariActivity) this.arg0;
                    List list2 = StokTelefonKayitlariActivity.UNITS;
                    stokTelefonKayitlariActivity.startActivity(new Intent(stokTelefonKayitlariActivity, (Class<?>) StokTelefonKaydiActivity.class).putExtra("firmaKodu", stokTelefonKayitlariActivity.getCompanyCode()));
                    return ServiceFactory.TYPE_TWO;
                case 19:
                    TumPaketGecmisiActivity tumPaketGecmisiActivity = (TumPaketGecmisiActivity) this.arg0;
                    // Clearing both date bounds means the reload below runs without a date filter.
                    tumPaketGecmisiActivity.dateFrom = null;
                    tumPaketGecmisiActivity.dateTo = null;
                    tumPaketGecmisiActivity.loadCourierLists();
                    return ServiceFactory.TYPE_TWO;
                default:
                    // Builds the order-entry dialog: source and payment toggles, pickup toggle,
                    // customer fields and the order text.
                    EditText[] editTexts = new EditText[5];
                    WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.arg0;
                    int i10 = WhatsAppActivity.ZERO;
                    LinearLayout makeForm = new LinearLayout(whatsAppActivity);
                    makeForm.setOrientation(1);
                    makeForm.setPadding(48, 16, 48, 16);
                    SerializableHolder serializableHolder2 = new SerializableHolder();
                    // Defaults shown on the toggles; their click handlers update these holders.
                    serializableHolder2.value = "whatsapp";
                    SerializableHolder serializableHolder3 = new SerializableHolder();
                    serializableHolder3.value = "Nakit";
                    View makeOption = whatsAppActivity.button("Kaynak: WhatsApp", null, new ActivityStaticTask((byte) 2));
                    makeOption.setOnClickListener(new ViewClickAction(serializableHolder2, makeOption, (byte) 4));
                    View makeOption2 = whatsAppActivity.button("\u00d6deme: Nakit", null, new ActivityStaticTask((byte) 3));
                    makeOption2.setOnClickListener(new ClickHandler2(whatsAppActivity, serializableHolder3, makeOption2, (byte) 26));
                    EditText editText = new EditText(whatsAppActivity);
                    editTexts[0] = editText;
                    editText.setHint("M\u00fc\u015fteri ad\u0131");
                    editText.setInputType(1);
                    editText.setSingleLine();
                    EditText editText2 = new EditText(whatsAppActivity);
                    editTexts[1] = editText2;
                    editText2.setHint("Telefon");
                    editText2.setInputType(3);
                    editText2.setSingleLine();
                    EditText editText3 = new EditText(whatsAppActivity);
                    editTexts[2] = editText3;
                    editText3.setHint("Teslimat adresi");
                    editText3.setInputType(1);
                    editText3.setSingleLine();
                    EditText editText4 = new EditText(whatsAppActivity);
                    editTexts[3] = editText4;
                    editText4.setHint("Not (\u00f6r. zil bozuk)");
                    editText4.setInputType(1);
                    editText4.setSingleLine();
                    BooleanRef authState = new BooleanRef();
                    View makeOption3 = whatsAppActivity.button("\ud83e\udd61 Gel-Al: Hay\u0131r", null, new ActivityStaticTask((byte) 4));
                    // The pickup toggle gets the address field so it can act on that field when
                    // pickup changes.
                    makeOption3.setOnClickListener(new ClickHandler2(authState, makeOption3, editText3, (byte) 27));
                    EditText editText5 = new EditText(whatsAppActivity);
                    editTexts[4] = editText5;
                    editText5.setHint("Sipari\u015f: yaln\u0131z \u00fcr\u00fcnler. Mesaj\u0131 yap\u0131\u015ft\u0131rabilirsiniz.");
                    editText5.setMinLines(3);
                    // Order text is capped at 2000 characters.
                    editText5.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(2000)});
                    makeForm.addView(whatsAppActivity.makeRow(makeOption, makeOption2));
                    makeForm.addView(makeOption3);
                    for (EditText editText6 : (List<EditText>) CollectionUtilsKt.listOf(editTexts)) {
                        makeForm.addView(editText6);
                    }
                    makeForm.addView(whatsAppActivity.makeNote(-7829368, "Yapay zek\u00e2ya yaln\u0131z sipari\u015f yaz\u0131s\u0131 ve \u00fcr\u00fcn listeniz gider; m\u00fc\u015fteri bilgisi gitmez."));
                    AlertDialog.Builder builder = new AlertDialog.Builder(whatsAppActivity).setTitle("WhatsApp / telefon sipari\u015fi");
                    ScrollView scrollView = new ScrollView(whatsAppActivity);
                    scrollView.addView(makeForm);
                    // A null positive listener stops the button from closing the dialog by
                    // default; the show listener below attaches the real handler so it can
                    // validate first.
                    AlertDialog create = builder.setView(scrollView).setPositiveButton("Sipari\u015fi haz\u0131rla", null).setNegativeButton("Vazge\u00e7", null).create();
                    create.setOnShowListener(new OrderDialogShowListener(create, editText5, whatsAppActivity, editText, editText2, authState, editText3, editText4, serializableHolder2, serializableHolder3));
                    create.show();
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable th) {
            // Checked exceptions from any branch are rethrown unchanged instead of being wrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * The activity argument is not stored; this constructor always makes case 15.
     */
    public UiAction(ArrayList arrayList, SiparislerActivity siparislerActivity) {
        this.$r8$classId = 15;
        this.arg0 = arrayList;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
