package unnamed;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One Transformer that multiplexes several screen actions; mode picks the branch, and each
 * constructor fixes which fields hold which objects, so the casts in apply depend on that pairing.
 */
public final class BoundAction implements Transformer {
    public final byte mode;
    public final KeyEvent.Callback target;
    public final Object owner;
    public final Object context;
    public final Object data;
    public final Object input1;
    public final Object input2;
    public final Object input3;

    @Override // unnamed.Transformer
    public final Object apply2(Object obj) {
        try {
            Object obj3 = this.input3;
            Object obj4 = this.owner;
            Object obj5 = this.input2;
            Object obj6 = this.input1;
            Object obj7 = this.data;
            Object obj8 = this.target;
            Object obj9 = this.context;
            // Field-to-role mapping differs per mode; a BoundAction built with one constructor but
            // given another mode would fail with ClassCastException here.
            switch (this.mode) {
                case 0:
                    DialogHandle authSession = (DialogHandle) obj9;
                    TextView viewById = (TextView) obj8;
                    BooleanRef authState = (BooleanRef) obj4;
                    KiralamaActivity kiralamaActivity = (KiralamaActivity) obj7;
                    DateHolder dateHolder = (DateHolder) obj6;
                    DateHolder dateHolder2 = (DateHolder) obj5;
                    Long l = (Long) obj3;
                    String text = (String) obj;
                    int i = KiralamaActivity.includeInvoice;
                    // Null check on the incoming text; the value itself is not used, only the
                    // captured fields feed the quote request.
                    text.getClass();
                    KiralamaActivity.requestQuote(authSession, viewById, authState, kiralamaActivity, dateHolder, dateHolder2, l);
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    EditText editText = (EditText) obj8;
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) obj4;
                    DialogHandle authSession2 = (DialogHandle) obj9;
                    Map map = (Map) obj7;
                    EditText editText2 = (EditText) obj6;
                    EditText editText3 = (EditText) obj5;
                    EditText editText4 = (EditText) obj3;
                    Callable2 callable2 = (Callable2) obj;
                    int i2 = MuhasebeActivity.NONE;
                    ServiceFactory serviceFactory = ServiceFactory.TYPE_TWO;
                    callable2.getClass();
                    SimpleDateFormat simpleDateFormat = DateFormats.dateFormat;
                    Double parseDecimal = Errors.parseDecimal(editText);
                    // A null amount means the field could not be parsed; nothing is posted and the
                    // user is asked to enter the amount.
                    if (parseDecimal != null) {
                        double doubleValue = parseDecimal;
                        boolean safeEquals = DiffUtils.safeEquals(authSession2.getValue(), "fatura");
                        JSONObject put = new JSONObject().put("id", JSONObject.NULL).put("tur", authSession2.getValue()).put("kategori", JSONObject.NULL).put("tutar", doubleValue).put("tarih", JSONObject.NULL).put("kisi_tur", map.get("tur")).put("kisi", map.get("kisi"));
                        String textOf = JsonUtils2.textOf(editText2);
                        // Empty notes are sent as JSON null rather than an empty string.
                        Object notes = textOf.length() == 0 ? null : textOf;
                        JSONObject put2 = put.put("notu", notes == null ? JSONObject.NULL : notes).put("cari", JSONObject.NULL);
                        // Document number and VAT are only sent for invoices
                        Object documentNo = JSONObject.NULL;
                        if (safeEquals) {
                            String documentText = JsonUtils2.textOf(editText3);
                            if (documentText.length() != 0) {
                                documentNo = documentText;
                            }
                        }
                        JSONObject put3 = put2.put("belge_no", documentNo);
                        Object vat = JSONObject.NULL;
                        // For non-invoice types VAT stays JSON null even when the VAT field holds
                        // a number; an unparsable VAT on an invoice also becomes null.
                        if (safeEquals) {
                            Double parsedVat = Errors.parseDecimal(editText4);
                            if (parsedVat != null) {
                                vat = parsedVat;
                            }
                        }
                        JSONObject jSONObject = put3.put("kdv", vat);
                        jSONObject.getClass();
                        // The save request reports success with the given message and then runs
                        // the callback wrapped in a mode-6 SwitchCallback.
                        muhasebeActivity.postRequest("muhasebe_kaydi", jSONObject, "Kaydedildi.", new SwitchCallback(callable2, (byte) 6));
                        return serviceFactory;
                    }
                    muhasebeActivity.showToast("Tutarı yazın.");
                    return serviceFactory;
                case 2:
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) obj9;
                    SerializableHolder serializableHolder = (SerializableHolder) obj4;
                    String str = (String) obj7;
                    ArrayList arrayList = (ArrayList) obj6;
                    List list = (List) obj5;
                    TextView textView = (TextView) obj8;
                    LinearLayout linearLayout = (LinearLayout) obj3;
                    CourierOrder courierOrder = (CourierOrder) obj;
                    courierOrder.getClass();
                    SerializableHolder serializableHolder2 = new SerializableHolder();
                    // The holder must already contain the list container; the new card is appended
                    // to it.
                    LinearLayout linearLayout2 = (LinearLayout) serializableHolder.value;
                    paketYonetimActivity.getClass();
                    // Card colour: assigned orders get one colour, otherwise it depends on whether
                    // the screen is refreshing or showing all.
                    int i3 = courierOrder.rezerveKuryeTel != null ? -3104 : (paketYonetimActivity.refreshing || paketYonetimActivity.showAll) ? -1968658 : -526345;
                    // Mode 3 action opens the courier picker for this order, sharing the same
                    // list, views and container.
                    BoundAction chooseCourier = new BoundAction(paketYonetimActivity, courierOrder, str, arrayList, list, textView, linearLayout, (byte) 3);
                    ActionTask7 actionTask7 = new ActionTask7(paketYonetimActivity, serializableHolder2, courierOrder, (byte) 27);
                    byte b = 2;
                    OrderActionRunnable orderActionRunnable = new OrderActionRunnable(paketYonetimActivity, courierOrder, b);
                    byte b2 = 3;
                    OrderActionRunnable orderActionRunnable2 = new OrderActionRunnable(paketYonetimActivity, courierOrder, b2);
                    byte b3 = 28;
                    ActionTask7 actionTask72 = new ActionTask7(paketYonetimActivity, courierOrder, str, b3);
                    // The holder is filled only after the card is built, so the actions that
                    // captured serializableHolder2 see the card once they run, not during
                    // construction.
                    serializableHolder2.value = PackageActions.createPackageCard(paketYonetimActivity, courierOrder, linearLayout2, i3, "Kurye Seç", chooseCourier, false, actionTask7, orderActionRunnable, orderActionRunnable2, null, false, false, new ActivityStaticTask((byte) 21), actionTask72);
                    ViewGroup viewGroup = (LinearLayout) serializableHolder.value;
                    // Returns the last child of the container, i.e. the card just appended; fails
                    // if the container is empty.
                    View childAt = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                    childAt.getClass();
                    return (LinearLayout) childAt;
                case 3:
                    PaketYonetimActivity paketYonetimActivity2 = (PaketYonetimActivity) obj9;
                    CourierOrder courierOrder2 = (CourierOrder) obj4;
                    String str2 = (String) obj7;
                    ArrayList arrayList2 = (ArrayList) obj6;
                    List list2 = (List) obj5;
                    TextView textView2 = (TextView) obj8;
                    LinearLayout linearLayout3 = (LinearLayout) obj3;
                    Button button = (Button) obj;
                    button.getClass();
                    List list3 = paketYonetimActivity2.packageList;
                    // With no couriers, a toast is shown and no dialog opens.
                    if (list3.isEmpty()) {
                        Toast.makeText(paketYonetimActivity2, "Hiç kurye yok", 0).show();
                        return ServiceFactory.TYPE_TWO;
                    }
                    // Labels are built in list order so the dialog item index matches the index
                    // into packageList used by the click handler.
                    ArrayList arrayList3 = new ArrayList(CollectionUtils3.sizeOrDefault((Iterable) list3));
                    for (Pair2 pair2 : (Iterable<Pair2>) list3) {
                        arrayList3.add(PackageActions.buildPackageLabel(paketYonetimActivity2, (String) pair2.first, (String) pair2.second));
                    }
                    String[] strArr = (String[]) arrayList3.toArray(new String[0]);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(paketYonetimActivity2);
                    String title = Errors.concat(new StringBuilder("Adisyon "), courierOrder2.siparisNo, " için kurye seçin");
                    ((AlertParams) alertDialogBuilder.params).title = title;
                    alertDialogBuilder.setItems((CharSequence[]) strArr, new DialogClickHandler3(list3, paketYonetimActivity2, courierOrder2, str2, arrayList2, list2, textView2, linearLayout3));
                    alertDialogBuilder.show();
                    return ServiceFactory.TYPE_TWO;
                case 4:
                    SerializableHolder serializableHolder3 = (SerializableHolder) obj9;
                    EditText editText5 = (EditText) obj8;
                    CheckBox checkBox = (CheckBox) obj4;
                    StokActivity stokActivity = (StokActivity) obj7;
                    String str3 = (String) obj6;
                    LinearLayout linearLayout4 = (LinearLayout) obj5;
                    AlertDialog alertDialog = (AlertDialog) obj3;
                    List list4 = StokActivity.units;
                    ServiceFactory serviceFactory2 = ServiceFactory.TYPE_TWO;
                    // Anything other than a Map result is ignored and the dialog is left
                    // unchanged.
                    Map map2 = obj instanceof Map ? (Map) obj : null;
                    if (map2 != null) {
                        serializableHolder3.value = map2;
                        editText5.setText("");
                        checkBox.setChecked(false);
                        // On the shelf screen the message shows name and shelf; otherwise name,
                        // formatted quantity and unit.
                        stokActivity.infoMessage = str3.equals("raf") ? map2.get("ad") + " → " + map2.get("raf") : map2.get("ad") + ": stok " + StokActivity.formatQuantity(map2.get("miktar")) + " " + map2.get("birim");
                        ArrayList arrayList4 = new ArrayList(CollectionUtils3.sizeOrDefault((Iterable) stokActivity.products));
                        // Rebuilds the item list replacing the entry with the same id, keeping
                        // order; a new list is assigned instead of mutating the old one.
                        for (Map map3 : (Iterable<Map>) stokActivity.products) {
                            if (BaseActivity.toId(map3.get("id")) == BaseActivity.toId(map2.get("id"))) {
                                map3 = map2;
                            }
                            arrayList4.add(map3);
                        }
                        stokActivity.products = arrayList4;
                        stokActivity.renderContent();
                        StokActivity.showStockActions(serializableHolder3, alertDialog, checkBox, editText5, linearLayout4, stokActivity);
                        return serviceFactory2;
                    }
                    return serviceFactory2;
                default:
                    EditText editText6 = (EditText) obj9;
                    WhatsAppActivity whatsAppActivity = (WhatsAppActivity) obj8;
                    String str4 = (String) obj7;
                    LinearLayout linearLayout5 = (LinearLayout) obj6;
                    ScrollView scrollView = (ScrollView) obj5;
                    BooleanRef authState2 = (BooleanRef) obj4;
                    AlertDialog alertDialog2 = (AlertDialog) obj3;
                    int i4 = WhatsAppActivity.ZERO;
                    // The input is cleared before the conversation request is sent.
                    editText6.setText("");
                    JSONObject put4 = new JSONObject().put("tel", str4);
                    put4.getClass();
                    whatsAppActivity.sendRequest("wa_konusma", put4, new ScreenTask(whatsAppActivity, linearLayout5, scrollView, authState2, str4, alertDialog2));
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from JSON building escape unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public BoundAction(EditText editText, MuhasebeActivity muhasebeActivity, DialogHandle authSession, Map map, EditText editText2, EditText editText3, EditText editText4) {
        this.mode = (byte) 1;
        this.target = editText;
        this.owner = muhasebeActivity;
        this.context = authSession;
        this.data = map;
        this.input1 = editText2;
        this.input2 = editText3;
        this.input3 = editText4;
    }

    public BoundAction(Object obj, TextView textView, Object obj2, BaseActivity baseActivity, Object obj3, Object obj4, Object obj5, byte b) {
        this.mode = b;
        this.context = obj;
        this.target = textView;
        this.owner = obj2;
        this.data = baseActivity;
        this.input1 = obj3;
        this.input2 = obj4;
        this.input3 = obj5;
    }

    public BoundAction(EditText editText, WhatsAppActivity whatsAppActivity, String str, LinearLayout linearLayout, ScrollView scrollView, BooleanRef authState, AlertDialog alertDialog) {
        this.mode = (byte) 5;
        this.context = editText;
        this.target = whatsAppActivity;
        this.data = str;
        this.input1 = linearLayout;
        this.input2 = scrollView;
        this.owner = authState;
        this.input3 = alertDialog;
    }

    public BoundAction(PaketYonetimActivity paketYonetimActivity, Object obj, String str, ArrayList arrayList, List list, TextView textView, LinearLayout linearLayout, byte b) {
        this.mode = b;
        this.context = paketYonetimActivity;
        this.owner = obj;
        this.data = str;
        this.input1 = arrayList;
        this.input2 = list;
        this.target = textView;
        this.input3 = linearLayout;
    }

    // Rethrows checked exceptions (JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
