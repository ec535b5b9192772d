/*
 * Runs one of many small UI and data actions, chosen by kind, against the single object in arg0,
 * which each case casts to the type it expects. Some cases open screens with the company code as
 * an extra, some remove listeners, one sends a password-reset request, one turns order rows into a
 * JSON array, and the default case builds and shows an order-entry dialog. Most cases return
 * ServiceFactory.TYPE_TWO, while a few return a value or null. Any throwable, checked or not,
 * leaves call unwrapped through sneakyThrow.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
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

public final class UiAction implements Callable2 {
    /**
     * Picks the case in call; 6 has no case of its own, so it and any value above 19 or below 0
     * fall through to the default dialog case.
     */
    public final byte kind;
    /**
     * The only input; each case casts it to its own type, so pairing a kind with an object of the
     * wrong type fails with ClassCastException when call runs.
     */
    public final Object arg0;

    public UiAction(DataPath dataPath, ResultListener resultListener, byte b) {
        this.kind = b;
        this.arg0 = resultListener;
    }

    public UiAction(Object obj, byte b) {
        this.kind = b;
        this.arg0 = obj;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        Map map;
        try {
            switch (this.kind) {
                // Unregisters the transformer from the shared StateNotifier listener list.
                case 0:
                    Transformer transformer = (Transformer) this.arg0;
                    StateNotifier.LISTENERS.remove(transformer);
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    BaseActivity baseActivity = (BaseActivity) this.arg0;
                    // Opens the settings screen, passing the activity's company code, a title and
                    // the tab to select as intent extras.
                    baseActivity.startActivity(new Intent(baseActivity, (Class<?>) AyarlarActivity.class).putExtra("firmaKodu", baseActivity.getCompanyCode()).putExtra("baslik", "Ayarlar").putExtra("sekme", "bolumler"));
                    return ServiceFactory.TYPE_TWO;
                case 2:
                    Callable2 employeesAction = (Callable2) this.arg0;
                    int i = CalisanlarActivity.$r8$clinit;
                    employeesAction.call();
                    return ServiceFactory.TYPE_TWO;
                case 3:
                    // Returns an iterator over arg0 instead of the usual marker value.
                    return ((Iterable) this.arg0).iterator();
                case 4:
                    String login = (String) this.arg0;
                    SessionManager2 sessionManager2 = SessionManager2.INSTANCE;
                    // The key depends on whether the login contains an @ sign: eposta when it
                    // does, girdi otherwise. The value sent is the trimmed login, so surrounding
                    // spaces never reach the request.
                    JSONObject request = JsonUtils2.jsonOf("is", "sifre_sifirla").put(StringUtils2.contains(login, "@", false) ? "eposta" : "girdi", StringUtils2.trim(login).toString());
                    request.getClass();
                    // The request is handed to SessionManager2.requireSuccess; this case returns
                    // null rather than the marker value.
                    SessionManager2.requireSuccess(request);
                    return null;
                case 5:
                    SerializableHolder dialogHolder = (SerializableHolder) this.arg0;
                    // The holder may still be empty, so the dialog is dismissed only when one has
                    // been set.
                    AlertDialog alertDialog = (AlertDialog) dialogHolder.value;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    return ServiceFactory.TYPE_TWO;
                case 7:
                    GunlukLogActivity gunlukLogActivity = (GunlukLogActivity) this.arg0;
                    // Prefers the company code passed in the intent and falls back to the private
                    // preferences; the result is null when neither holds one.
                    String companyCode = gunlukLogActivity.getIntent().getStringExtra("firmaKodu");
                    if (companyCode != null) {
                        return companyCode;
                    }
                    SharedPreferences prefs = gunlukLogActivity.getSharedPreferences("patron", Context.MODE_PRIVATE);
                    return prefs.getString("firmaKodu", null);
                case 8:
                    ((AsyncActionTask) this.arg0).call();
                    return ServiceFactory.TYPE_TWO;
                case 9:
                    KuryeDetayActivity kuryeDetayActivity = (KuryeDetayActivity) this.arg0;
                    // Clears the activity's payment status list, then shows a short confirmation
                    // toast.
                    kuryeDetayActivity.paymentStatuses.clear();
                    Toast.makeText(kuryeDetayActivity, "Kaydedildi", Toast.LENGTH_SHORT).show();
                    return ServiceFactory.TYPE_TWO;
                case 10:
                    SummaryUpdater summaryUpdater = (SummaryUpdater) this.arg0;
                    map = OzetActivity.sourceLabels;
                    // Cases 10 and 11 do the same thing: detach the updater from every QuerySpec
                    // listener it holds.
                    QuerySpec.removeAllListeners(summaryUpdater);
                    return ServiceFactory.TYPE_TWO;
                case 11:
                    SummaryUpdater updater = (SummaryUpdater) this.arg0;
                    map = OzetActivity.sourceLabels;
                    QuerySpec.removeAllListeners(updater);
                    return ServiceFactory.TYPE_TWO;
                case 12:
                    ((PackageActionContext) this.arg0).apply2(Boolean.TRUE);
                    return ServiceFactory.TYPE_TWO;
                case 13:
                    RezerveActivity rezerveActivity = (RezerveActivity) this.arg0;
                    // Requests the reservation list with an empty JSON body; a
                    // RezerveResultCallback of kind 3 receives the reply.
                    rezerveActivity.request("rezerve_listesi", new JSONObject(), new RezerveResultCallback(rezerveActivity, (byte) 3));
                    return ServiceFactory.TYPE_TWO;
                case 14:
                    // Returns arg0 unchanged as an Integer.
                    return (Integer) this.arg0;
                case 15:
                    ArrayList items = (ArrayList) this.arg0;
                    ArrayList jsonItems = new ArrayList(CollectionUtils3.sizeOrDefault(items));
                    int size = items.size();
                    int index = 0;
                    // Index loop over the rows; each row must be a Map holding urunId and adet
                    // entries.
                    while (index < size) {
                        Object next = items.get(index);
                        index++;
                        Map item = (Map) next;
                        // urunId is put as a long and adet as ValueUtils.toNumber returns it.
                        jsonItems.add(new JSONObject().put("urunId", (long) ValueUtils.toNumber(item.get("urunId"))).put("adet", ValueUtils.toNumber(item.get("adet"))));
                    }
                    // The resulting JSONArray keeps the rows in their original order.
                    return new JSONArray(jsonItems);
                case 16:
                    DataLoader dataLoader = (DataLoader) this.arg0;
                    dataLoader.call();
                    return ServiceFactory.TYPE_TWO;
                case 17:
                    SiteActionHandler siteAction = (SiteActionHandler) this.arg0;
                    List list = SiteActivity.entries;
                    siteAction.call();
                    return ServiceFactory.TYPE_TWO;
                case 18:
                    StokTelefonKayitlariActivity stokTelefonKayitlariActivity = (StokTelefonKayitlariActivity) this.arg0;
                    // Opens the stock phone record screen for the same company code.
                    stokTelefonKayitlariActivity.startActivity(new Intent(stokTelefonKayitlariActivity, (Class<?>) StokTelefonKaydiActivity.class).putExtra("firmaKodu", stokTelefonKayitlariActivity.getCompanyCode()));
                    return ServiceFactory.TYPE_TWO;
                case 19:
                    TumPaketGecmisiActivity tumPaketGecmisiActivity = (TumPaketGecmisiActivity) this.arg0;
                    // Clears both date bounds before reloading the courier lists.
                    tumPaketGecmisiActivity.dateFrom = null;
                    tumPaketGecmisiActivity.dateTo = null;
                    tumPaketGecmisiActivity.loadCourierLists();
                    return ServiceFactory.TYPE_TWO;
                default:
                    // Default case, also reached by kind 6: builds a form dialog for an order
                    // taken by message or phone. The five inputs are kept in editTexts so they can
                    // be added to the form together, in order, after the pickup toggle.
                    EditText[] editTexts = new EditText[5];
                    WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.arg0;
                    LinearLayout form = new LinearLayout(whatsAppActivity);
                    form.setOrientation(LinearLayout.VERTICAL);
                    form.setPadding(48, 16, 48, 16);
                    // The two holders start with the default source and payment values and are
                    // handed to the two buttons' click handlers and to the show listener.
                    SerializableHolder sourceHolder = new SerializableHolder();
                    sourceHolder.value = "whatsapp";
                    SerializableHolder paymentHolder = new SerializableHolder();
                    paymentHolder.value = "Nakit";
                    View sourceButton = whatsAppActivity.button("Kaynak: WhatsApp", null, new ActivityStaticTask((byte) 2));
                    sourceButton.setOnClickListener(new ViewClickAction(sourceHolder, sourceButton, (byte) 4));
                    View paymentButton = whatsAppActivity.button("\u00d6deme: Nakit", null, new ActivityStaticTask((byte) 3));
                    paymentButton.setOnClickListener(new ClickHandler2(whatsAppActivity, paymentHolder, paymentButton, (byte) 26));
                    EditText nameInput = new EditText(whatsAppActivity);
                    editTexts[0] = nameInput;
                    nameInput.setHint("M\u00fc\u015fteri ad\u0131");
                    nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    nameInput.setSingleLine();
                    EditText phoneInput = new EditText(whatsAppActivity);
                    editTexts[1] = phoneInput;
                    phoneInput.setHint("Telefon");
                    phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
                    phoneInput.setSingleLine();
                    EditText addressInput = new EditText(whatsAppActivity);
                    editTexts[2] = addressInput;
                    addressInput.setHint("Teslimat adresi");
                    addressInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    addressInput.setSingleLine();
                    EditText noteInput = new EditText(whatsAppActivity);
                    editTexts[3] = noteInput;
                    noteInput.setHint("Not (\u00f6r. zil bozuk)");
                    noteInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    noteInput.setSingleLine();
                    // Pickup flag shared by the pickup button's handler, which also receives the
                    // address input, and by the show listener.
                    BooleanRef pickup = new BooleanRef();
                    View pickupButton = whatsAppActivity.button("\ud83e\udd61 Gel-Al: Hay\u0131r", null, new ActivityStaticTask((byte) 4));
                    pickupButton.setOnClickListener(new ClickHandler2(pickup, pickupButton, addressInput, (byte) 27));
                    EditText orderInput = new EditText(whatsAppActivity);
                    editTexts[4] = orderInput;
                    orderInput.setHint("Sipari\u015f: yaln\u0131z \u00fcr\u00fcnler. Mesaj\u0131 yap\u0131\u015ft\u0131rabilirsiniz.");
                    orderInput.setMinLines(3);
                    // Caps the order text, which may be pasted from a message, at 2000 characters.
                    orderInput.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(2000)});
                    // Form order: source and payment buttons in one row, then the pickup button,
                    // the five inputs, and finally the gray note.
                    form.addView(whatsAppActivity.makeRow(sourceButton, paymentButton));
                    form.addView(pickupButton);
                    for (EditText input : (List<EditText>) CollectionUtilsKt.listOf(editTexts)) {
                        form.addView(input);
                    }
                    form.addView(whatsAppActivity.makeNote(Color.GRAY, "Yapay zek\u00e2ya yaln\u0131z sipari\u015f yaz\u0131s\u0131 ve \u00fcr\u00fcn listeniz gider; m\u00fc\u015fteri bilgisi gitmez."));
                    AlertDialog.Builder builder = new AlertDialog.Builder(whatsAppActivity).setTitle("WhatsApp / telefon sipari\u015fi");
                    ScrollView scrollView = new ScrollView(whatsAppActivity);
                    scrollView.addView(form);
                    // The positive button gets no listener here; OrderDialogShowListener receives
                    // the dialog and every input once the dialog is shown.
                    AlertDialog dialog = builder.setView(scrollView).setPositiveButton("Sipari\u015fi haz\u0131rla", null).setNegativeButton("Vazge\u00e7", null).create();
                    dialog.setOnShowListener(new OrderDialogShowListener(dialog, orderInput, whatsAppActivity, nameInput, phoneInput, pickup, addressInput, noteInput, sourceHolder, paymentHolder));
                    dialog.show();
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable th) {
            // Rethrows any failure, including checked JSON exceptions, unchanged and unwrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Fixes kind to 15, so call turns the given order rows into a JSON array.
     */
    public UiAction(ArrayList items, SiparislerActivity siparislerActivity) {
        this.kind = 15;
        this.arg0 = items;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
