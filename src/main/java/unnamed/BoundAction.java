/*
 * Runs one of six captured UI callbacks, chosen by mode, when the Transformer is applied:
 * requesting a rental quote, saving an accounting entry, building a package card, opening a
 * courier picker, applying a stock update, or reloading a WhatsApp chat. Each constructor fixes or
 * receives the mode and stores the captured views, activity and data in eight untyped fields whose
 * meaning changes with the mode. Mode 2 builds a mode 3 instance as its card button action, so
 * both share one activity, company code, id list, name list and set of views. apply2 returns
 * ServiceFactory.TYPE_TWO in every mode except 2, which returns the new card.
 */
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

public final class BoundAction implements Transformer {
    /**
     * Selects the branch in apply2: 0 calls requestQuote, 1 posts muhasebe_kaydi, 2 builds a
     * package card, 3 opens the courier list, 4 applies a product map, and any other value posts
     * wa_konusma.
     */
    public final byte mode;
    /**
     * These slots are untyped, and each branch casts them to the types its constructor stored, so
     * pairing a mode with the wrong field layout fails with ClassCastException at the first
     * mismatched cast.
     */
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
            switch (this.mode) {
                case 0:
                    DialogHandle vehicle = (DialogHandle) this.context;
                    TextView priceView = (TextView) this.target;
                    BooleanRef conflict = (BooleanRef) this.owner;
                    KiralamaActivity kiralamaActivity = (KiralamaActivity) this.data;
                    DateHolder start = (DateHolder) this.input1;
                    DateHolder end = (DateHolder) this.input2;
                    Long id = (Long) this.input3;
                    String text = (String) obj;
                    // The string is used only for this null check, since getClass() throws
                    // NullPointerException on null.
                    text.getClass();
                    KiralamaActivity.requestQuote(vehicle, priceView, conflict, kiralamaActivity, start, end, id);
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    EditText amountInput = (EditText) this.target;
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) this.owner;
                    DialogHandle typeChoice = (DialogHandle) this.context;
                    Map person = (Map) this.data;
                    EditText noteInput = (EditText) this.input1;
                    EditText documentNoInput = (EditText) this.input2;
                    EditText vatInput = (EditText) this.input3;
                    Callable2 dismiss = (Callable2) obj;
                    ServiceFactory serviceFactory = ServiceFactory.TYPE_TWO;
                    // The dismiss callback is null-checked here and is only handed to the
                    // SwitchCallback given to postRequest.
                    dismiss.getClass();
                    SimpleDateFormat simpleDateFormat = DateFormats.dateFormat;
                    // A null result means the amount could not be parsed, so the code skips to the
                    // toast and never uses dismiss.
                    Double amount = Errors.parseDecimal(amountInput);
                    if (amount != null) {
                        double amountValue = amount;
                        boolean isInvoice = DiffUtils.safeEquals(typeChoice.getValue(), "fatura");
                        // JSONObject.put returns the same object, so record, withNote,
                        // withDocument and request all name one object built step by step; id,
                        // kategori, tarih and cari are sent as explicit JSON null.
                        JSONObject record = new JSONObject().put("id", JSONObject.NULL).put("tur", typeChoice.getValue()).put("kategori", JSONObject.NULL).put("tutar", amountValue).put("tarih", JSONObject.NULL).put("kisi_tur", person.get("tur")).put("kisi", person.get("kisi"));
                        String noteText = JsonUtils2.textOf(noteInput);
                        // An empty note becomes JSONObject.NULL, so the server gets null instead
                        // of an empty string.
                        Object notes = noteText.length() == 0 ? null : noteText;
                        JSONObject withNote = record.put("notu", notes == null ? JSONObject.NULL : notes).put("cari", JSONObject.NULL);
                        // Document number and VAT are only sent for invoices
                        Object documentNo = JSONObject.NULL;
                        if (isInvoice) {
                            String documentText = JsonUtils2.textOf(documentNoInput);
                            // Even for an invoice, a blank document number stays null.
                            if (documentText.length() != 0) {
                                documentNo = documentText;
                            }
                        }
                        JSONObject withDocument = withNote.put("belge_no", documentNo);
                        Object vat = JSONObject.NULL;
                        if (isInvoice) {
                            Double parsedVat = Errors.parseDecimal(vatInput);
                            // If parseDecimal cannot read the VAT field, kdv is sent as null and
                            // the save still goes ahead: an invoice with amount 100 posts tutar
                            // 100.0 and kdv null.
                            if (parsedVat != null) {
                                vat = parsedVat;
                            }
                        }
                        JSONObject request = withDocument.put("kdv", vat);
                        request.getClass();
                        // The post carries the endpoint name, the body and the success message,
                        // and dismiss is wrapped in a mode 6 SwitchCallback.
                        muhasebeActivity.postRequest("muhasebe_kaydi", request, "Kaydedildi.", new SwitchCallback(dismiss, (byte) 6));
                        return serviceFactory;
                    }
                    muhasebeActivity.showToast("Tutarı yazın.");
                    return serviceFactory;
                case 2:
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) this.context;
                    SerializableHolder containerHolder = (SerializableHolder) this.owner;
                    String companyCode = (String) this.data;
                    ArrayList selectedIds = (ArrayList) this.input1;
                    List courierNames = (List) this.input2;
                    TextView summaryView = (TextView) this.target;
                    LinearLayout listLayout = (LinearLayout) this.input3;
                    CourierOrder courierOrder = (CourierOrder) obj;
                    courierOrder.getClass();
                    SerializableHolder cardHolder = new SerializableHolder();
                    LinearLayout container = (LinearLayout) containerHolder.value;
                    paketYonetimActivity.getClass();
                    // Card colour has three tiers: a non-null rezerveKuryeTel wins, then
                    // refreshing or showAll, then the default.
                    int cardColor = courierOrder.rezerveKuryeTel != null ? -3104 : (paketYonetimActivity.refreshing || paketYonetimActivity.showAll) ? -1968658 : -526345;
                    // The card's "Kurye Seç" button runs a mode 3 BoundAction built from this
                    // branch's values plus the order.
                    BoundAction chooseCourier = new BoundAction(paketYonetimActivity, courierOrder, companyCode, selectedIds, courierNames, summaryView, listLayout, (byte) 3);
                    // cardHolder is still empty when ActionTask7 captures it and only gets
                    // createPackageCard's result afterwards, so that action can reach the card
                    // only once construction has finished.
                    ActionTask7 actionTask7 = new ActionTask7(paketYonetimActivity, cardHolder, courierOrder, (byte) 27);
                    OrderActionRunnable orderActionRunnable = new OrderActionRunnable(paketYonetimActivity, courierOrder, (byte) 2);
                    OrderActionRunnable orderActionRunnable2 = new OrderActionRunnable(paketYonetimActivity, courierOrder, (byte) 3);
                    ActionTask7 actionTask72 = new ActionTask7(paketYonetimActivity, courierOrder, companyCode, (byte) 28);
                    cardHolder.value = PackageActions.createPackageCard(paketYonetimActivity, courierOrder, container, cardColor, "Kurye Seç", chooseCourier, false, actionTask7, orderActionRunnable, orderActionRunnable2, null, false, false, new ActivityStaticTask((byte) 21), actionTask72);
                    ViewGroup viewGroup = (LinearLayout) containerHolder.value;
                    // Returns the container's last child, which is the new card only if
                    // createPackageCard appended it at the end; the cast fails if that child is
                    // not a LinearLayout.
                    View card = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                    card.getClass();
                    return (LinearLayout) card;
                case 3:
                    PaketYonetimActivity paketYonetimActivity2 = (PaketYonetimActivity) this.context;
                    CourierOrder order = (CourierOrder) this.owner;
                    String firmCode = (String) this.data;
                    ArrayList pickedIds = (ArrayList) this.input1;
                    List courierNameList = (List) this.input2;
                    TextView countView = (TextView) this.target;
                    LinearLayout listContainer = (LinearLayout) this.input3;
                    Button button = (Button) obj;
                    button.getClass();
                    List couriers = paketYonetimActivity2.packageList;
                    // With no couriers the picker is never shown, and a short toast explains why.
                    if (couriers.isEmpty()) {
                        Toast.makeText(paketYonetimActivity2, "Hiç kurye yok", Toast.LENGTH_SHORT).show();
                        return ServiceFactory.TYPE_TWO;
                    }
                    // Labels are built in the same order as couriers, so item i of the dialog
                    // matches entry i of the list that is also handed to DialogClickHandler3.
                    ArrayList labels = new ArrayList(CollectionUtils3.sizeOrDefault((Iterable) couriers));
                    for (Pair2 pair2 : (Iterable<Pair2>) couriers) {
                        labels.add(PackageActions.buildPackageLabel(paketYonetimActivity2, (String) pair2.first, (String) pair2.second));
                    }
                    String[] labelArray = (String[]) labels.toArray(new String[0]);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(paketYonetimActivity2);
                    String title = Errors.concat(new StringBuilder("Adisyon "), order.siparisNo, " için kurye seçin");
                    ((AlertParams) alertDialogBuilder.params).title = title;
                    alertDialogBuilder.setItems((CharSequence[]) labelArray, new DialogClickHandler3(couriers, paketYonetimActivity2, order, firmCode, pickedIds, courierNameList, countView, listContainer));
                    alertDialogBuilder.show();
                    return ServiceFactory.TYPE_TWO;
                case 4:
                    SerializableHolder item = (SerializableHolder) this.context;
                    EditText amountField = (EditText) this.target;
                    CheckBox caseBox = (CheckBox) this.owner;
                    StokActivity stokActivity = (StokActivity) this.data;
                    String type = (String) this.input1;
                    LinearLayout layout = (LinearLayout) this.input2;
                    AlertDialog dialog = (AlertDialog) this.input3;
                    ServiceFactory serviceFactory2 = ServiceFactory.TYPE_TWO;
                    // Anything that is not a Map, including null, returns without touching the
                    // fields, the list or the dialog.
                    Map updated = obj instanceof Map ? (Map) obj : null;
                    if (updated != null) {
                        item.value = updated;
                        amountField.setText("");
                        caseBox.setChecked(false);
                        // For type "raf" the message shows the name and the shelf, so ad "Un" with
                        // raf "A3" gives "Un → A3"; any other type shows the name, the formatted
                        // quantity and the unit.
                        stokActivity.infoMessage = type.equals("raf") ? updated.get("ad") + " → " + updated.get("raf") : updated.get("ad") + ": stok " + StokActivity.formatQuantity(updated.get("miktar")) + " " + updated.get("birim");
                        // A new list replaces every entry whose id matches the updated map and
                        // keeps the original order, and it is assigned back before renderContent
                        // redraws.
                        ArrayList products = new ArrayList(CollectionUtils3.sizeOrDefault((Iterable) stokActivity.products));
                        for (Map product : (Iterable<Map>) stokActivity.products) {
                            if (BaseActivity.toId(product.get("id")) == BaseActivity.toId(updated.get("id"))) {
                                product = updated;
                            }
                            products.add(product);
                        }
                        stokActivity.products = products;
                        stokActivity.renderContent();
                        // The stock actions reopen only after the list is replaced, with the item
                        // holder now pointing at the updated map.
                        StokActivity.showStockActions(item, dialog, caseBox, amountField, layout, stokActivity);
                        return serviceFactory2;
                    }
                    return serviceFactory2;
                default:
                    EditText input = (EditText) this.context;
                    WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.target;
                    String phone = (String) this.data;
                    LinearLayout messageList = (LinearLayout) this.input1;
                    ScrollView scrollView = (ScrollView) this.input2;
                    BooleanRef chat = (BooleanRef) this.owner;
                    AlertDialog chatDialog = (AlertDialog) this.input3;
                    // The input is cleared before the request goes out and obj is ignored;
                    // ScreenTask gets the message list, scroll view, flag, phone and dialog to
                    // handle the wa_konusma reply.
                    input.setText("");
                    JSONObject request = new JSONObject().put("tel", phone);
                    request.getClass();
                    whatsAppActivity.sendRequest("wa_konusma", request, new ScreenTask(whatsAppActivity, messageList, scrollView, chat, phone, chatDialog));
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            // The same throwable propagates unwrapped, so callers see the original JSONException
            // or runtime error.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mode 1 constructor.
     */
    public BoundAction(EditText amountInput, MuhasebeActivity muhasebeActivity, DialogHandle typeChoice, Map person, EditText noteInput, EditText documentNoInput, EditText vatInput) {
        this.mode = (byte) 1;
        this.target = amountInput;
        this.owner = muhasebeActivity;
        this.context = typeChoice;
        this.data = person;
        this.input1 = noteInput;
        this.input2 = documentNoInput;
        this.input3 = vatInput;
    }

    /**
     * This field layout matches what modes 0 and 4 read: target is the price view or the amount
     * field, and data is the KiralamaActivity or StokActivity.
     */
    public BoundAction(Object obj, TextView textView, Object obj2, BaseActivity baseActivity, Object obj3, Object obj4, Object obj5, byte mode) {
        this.mode = mode;
        this.context = obj;
        this.target = textView;
        this.owner = obj2;
        this.data = baseActivity;
        this.input1 = obj3;
        this.input2 = obj4;
        this.input3 = obj5;
    }

    /**
     * Mode 5 constructor; apply2 treats any mode above 4 the same way.
     */
    public BoundAction(EditText input, WhatsAppActivity whatsAppActivity, String phone, LinearLayout messageList, ScrollView scrollView, BooleanRef chat, AlertDialog alertDialog) {
        this.mode = (byte) 5;
        this.context = input;
        this.target = whatsAppActivity;
        this.data = phone;
        this.input1 = messageList;
        this.input2 = scrollView;
        this.owner = chat;
        this.input3 = alertDialog;
    }

    /**
     * This field layout matches what modes 2 and 3 read: order is the holder of the card container
     * in mode 2 and the CourierOrder in mode 3.
     */
    public BoundAction(PaketYonetimActivity paketYonetimActivity, Object order, String companyCode, ArrayList selectedIds, List courierNames, TextView summaryView, LinearLayout listLayout, byte mode) {
        this.mode = mode;
        this.context = paketYonetimActivity;
        this.owner = order;
        this.data = companyCode;
        this.input1 = selectedIds;
        this.input2 = courierNames;
        this.target = summaryView;
        this.input3 = listLayout;
    }

    // Rethrows checked exceptions (JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
