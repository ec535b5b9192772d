package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One listener class serves five screens. The constructor that is called fixes mode, and onClick
 * casts each generic field back to whatever that constructor stored in it. Field names do not
 * describe the contents in every mode; in mode 1, for example, list and button hold EditTexts.
 */
public final class ActionClickListener6 implements View.OnClickListener {
    // Selects which screen's action this listener performs.
    public final byte mode;
    public final Object primary;
    public final Object list;
    public final SerializableHolder state;
    public final KeyEvent.Callback button;
    public final Object layout;
    public final Object map;
    public final Object map1;
    public final EditText inputField;
    public final KeyEvent.Callback inputView;
    public final Object map2;
    public final Object map3;

    /**
     * Mode 0: primary is the settings activity, and list holds the entry maps whose "etiket"
     * values become the dialog items.
     */
    public ActionClickListener6(SerializableHolder state, Button button, EditText inputField, EditText inputView, LinearLayout layout, AyarlarActivity primary, ArrayList list, LinkedHashMap map, Map map1, Map map2, Map map3) {
        this.mode = (byte)0;
        this.primary = primary;
        this.list = list;
        this.state = state;
        this.button = button;
        this.layout = layout;
        this.map = map;
        this.map1 = map1;
        this.inputField = inputField;
        this.inputView = inputView;
        this.map2 = map2;
        this.map3 = map3;
    }

    /**
     * Mode 1: primary is the string that is written into state.value before the rate fields are
     * filled.
     */
    public ActionClickListener6(SerializableHolder state, String primary, LinearLayout layout, EditText inputField, EditText inputView, EditText list, EditText button, EditText map, EditText map1, EditText map2, FirmaKuryeActivity map3) {
        this.mode = (byte)1;
        this.state = state;
        this.primary = primary;
        this.layout = layout;
        this.inputField = inputField;
        this.inputView = inputView;
        this.list = list;
        this.button = button;
        this.map = map;
        this.map1 = map1;
        this.map2 = map2;
        this.map3 = map3;
    }

    /**
     * Mode 2: state holds the typed firm name, primary supplies the "getiren" value, and layout
     * holds the selected Customer, if any.
     */
    public ActionClickListener6(EditText inputField, EditText inputView, SerializableHolder state, SerializableHolder primary, Button button, String list, SerializableHolder layout, EditText map, TextView map1, Activity map2, DialogListener map3) {
        this.mode = (byte)2;
        this.inputField = inputField;
        this.inputView = inputView;
        this.state = state;
        this.primary = primary;
        this.button = button;
        this.list = list;
        this.layout = layout;
        this.map = map;
        this.map1 = map1;
        this.map2 = map2;
        this.map3 = map3;
    }

    /**
     * Mode 3: the inputView field carries the AlertDialog and button carries the
     * SiparislerActivity.
     */
    public ActionClickListener6(TextView primary, BooleanRef list, SerializableHolder state, SiparislerActivity button, SerializableHolder map, EditText inputField, TextView map1, LinearLayout layout, SerializableHolder map2, TextView map3, AlertDialog inputView) {
        this.mode = (byte)3;
        this.primary = primary;
        this.list = list;
        this.state = state;
        this.button = button;
        this.map = map;
        this.inputField = inputField;
        this.map1 = map1;
        this.layout = layout;
        this.map2 = map2;
        this.map3 = map3;
        this.inputView = inputView;
    }

    /**
     * Mode 4: layout is the BooleanRef. When it is true, the address is sent empty and "gelal" is
     * added.
     */
    public ActionClickListener6(EditText inputField, WhatsAppActivity primary, Button button, EditText inputView, EditText list, BooleanRef layout, EditText map, EditText map1, SerializableHolder state, SerializableHolder map2, AlertDialog map3) {
        this.mode = (byte)4;
        this.inputField = inputField;
        this.primary = primary;
        this.button = button;
        this.inputView = inputView;
        this.list = list;
        this.layout = layout;
        this.map = map;
        this.map1 = map1;
        this.state = state;
        this.map2 = map2;
        this.map3 = map3;
    }

    @Override
    public final void onClick(View view2) {
        // Every failure, checked or unchecked, is rethrown as the same throwable object, without
        // wrapping.
        try {
            byte mode = this.mode;
            EditText inputField = this.inputField;
            Object map3 = this.map3;
            Object map2 = this.map2;
            Object map1 = this.map1;
            Object map = this.map;
            Object layout = this.layout;
            Object list = this.list;
            KeyEvent.Callback inputView = this.inputView;
            KeyEvent.Callback button = this.button;
            Object primary = this.primary;
            // Any mode above 3 falls into default and is handled as mode 4.
            switch (mode) {
                case 0: {
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) primary;
                    ArrayList entries = (ArrayList) list;
                    Button button3 = (Button) button;
                    LinearLayout linearLayout = (LinearLayout) layout;
                    LinkedHashMap linkedMap = (LinkedHashMap) map;
                    Map firstMap = (Map) map1;
                    EditText editText2 = (EditText) inputView;
                    Map secondMap = (Map) map2;
                    Map thirdMap = (Map) map3;
                    int flag = AyarlarActivity.DEFAULT_FLAG;
                    AlertDialog.Builder builder = new AlertDialog.Builder(ayarlarActivity);
                    // The size is only a capacity hint; the loop below reads entries.size()
                    // directly.
                    ArrayList labels = new ArrayList<>(CollectionUtils3.sizeOrDefault(entries));
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = entries.get(index);
                        index++;
                        // A missing "etiket" key becomes the text "null", because String.valueOf
                        // is called on a null Object.
                        labels.add(String.valueOf(((Map) entry).get("etiket")));
                    }
                    // Items are built in the same order as entries, and the item listener receives
                    // the same entries list.
                    builder.setItems((CharSequence[]) labels.toArray(new String[0]),
                            new EntrySelectListener(this.state, button3, this.inputField, editText2, linearLayout, ayarlarActivity, entries, linkedMap, firstMap, secondMap, thirdMap))
                            .show();
                    return;
                }
                case 1: {
                    String string = (String) primary;
                    LinearLayout linearLayout = (LinearLayout) layout;
                    EditText editText3 = (EditText) inputView;
                    EditText editText4 = (EditText) list;
                    EditText editText5 = (EditText) button;
                    EditText editText6 = (EditText) map;
                    EditText editText7 = (EditText) map1;
                    EditText editText8 = (EditText) map2;
                    FirmaKuryeActivity firmaKuryeActivity = (FirmaKuryeActivity) map3;
                    int n = FirmaKuryeActivity.defaultFlag;
                    SerializableHolder holder = this.state;
                    // The value is stored before the call, which receives this same holder.
                    holder.value = string;
                    FirmaKuryeActivity.populateRateFields(linearLayout, holder, this.inputField, editText3, editText4, editText5, editText6, editText7, editText8, firmaKuryeActivity);
                    return;
                }
                case 2: {
                    EditText editText = (EditText) inputView;
                    SerializableHolder viewHolder = (SerializableHolder) primary;
                    Button button4 = (Button) button;
                    String string = (String) list;
                    SerializableHolder viewHolder2 = (SerializableHolder) layout;
                    EditText editText9 = (EditText) map;
                    TextView textView = (TextView) map1;
                    Activity activity = (Activity) map2;
                    DialogListener dialogListener = (DialogListener) map3;
                    String string2 = JsonUtils2.textOf(inputField);
                    String string3 = JsonUtils2.textOf(editText);
                    SerializableHolder viewHolder3 = this.state;
                    // The checks run in order, and only the first failure is shown: firm name,
                    // then the list text, then the address.
                    if (StringUtils.isBlank((CharSequence) viewHolder3.value)) {
                        OrderDialogs.showResult(button4, textView, "Firma ad\u0131n\u0131 yaz\u0131n");
                    } else if (string2.length() == 0) {
                        OrderDialogs.showResult(button4, textView, "Al\u0131nacaklar\u0131 yaz\u0131n");
                    } else if (ObjectUtils.areEqual(viewHolder.value, "biz") && string3.length() < 5) {
                        OrderDialogs.showResult(button4, textView, "Firman\u0131n adresini yaz\u0131n");
                    } else {
                        // The button is disabled before the request is sent. Both the success and
                        // failure handlers receive the button.
                        button4.setEnabled(false);
                        JSONObject request = new JSONObject().put("f", string);
                        Customer customer = (Customer) viewHolder2.value;
                        Object customerId;
                        // A customer id is sent only when a customer is selected, its name equals
                        // the typed name, and its id is non-null. Otherwise JSONObject.NULL is
                        // sent. A plain null would make org.json remove the "cari" key instead of
                        // keeping it.
                        if (customer != null) {
                            // The selected customer only counts if its name still matches the typed one.
                            if (!ObjectUtils.areEqual(customer.name, viewHolder3.value)) {
                                customer = null;
                            }
                            if (customer != null) {
                                customerId = customer.id;
                                if (customerId == null) {
                                    customerId = JSONObject.NULL;
                                }
                            } else {
                                customerId = JSONObject.NULL;
                            }
                        } else {
                            customerId = JSONObject.NULL;
                        }
                        // Name and phone pass through StringUtils.trim here; the address and the
                        // list are sent exactly as textOf returned them.
                        JSONObject payload = request.put("cari", customerId).put("ad", StringUtils.trim((String) viewHolder3.value).toString())
                                .put("telefon", StringUtils.trim(editText9.getText().toString()).toString()).put("adres", string3)
                                .put("liste", string2).put("getiren", viewHolder.value);
                        PendingTask task = ApiClient3.call("firmadan_alim", payload);
                        FirmaAlimCallback callback = new FirmaAlimCallback(activity, viewHolder, string, viewHolder3, editText9, string3, string2, dialogListener, button4, textView);
                        // Success is delivered on MainExecutor2.EXECUTOR, while the failure
                        // listener is added without an executor.
                        task.addSuccessListener(MainExecutor.EXECUTOR, callback);
                        // The byte argument selects the handler's mode.
                        task.addFailureListener(new PostRequest(activity, button4, textView, (byte) 8));
                    }
                    return;
                }
                case 3: {
                    TextView textView = (TextView) primary;
                    BooleanRef booleanRef = (BooleanRef) list;
                    SiparislerActivity siparislerActivity = (SiparislerActivity) button;
                    SerializableHolder viewHolder = (SerializableHolder) map;
                    TextView textView2 = (TextView) map1;
                    LinearLayout linearLayout = (LinearLayout) layout;
                    SerializableHolder viewHolder4 = (SerializableHolder) map2;
                    TextView textView3 = (TextView) map3;
                    AlertDialog alertDialog = (AlertDialog) inputView;
                    int defaultMode = SiparislerActivity.DEFAULT_MODE;
                    // The old message is cleared first; only the fallback at the end sets a new
                    // one.
                    textView.setText("");
                    double d = SiparislerActivity.parseRoundedAmount(viewHolder);
                    // Confirmation is shown only when booleanRef is false, the amount is above
                    // zero and state.value is non-empty. A zero or negative amount, for example,
                    // gets the prompt instead.
                    if (!booleanRef.value && d > 0.0) {
                        SerializableHolder holder = this.state;
                        if (((CharSequence) holder.value).length() != 0) {
                            OrderDialogs.confirmCardPayment(siparislerActivity, (String) holder.value, d,
                                    new PaymentCallback(booleanRef, siparislerActivity, this.inputField, holder, d, textView2, viewHolder, linearLayout, viewHolder4, textView3, textView,
                                    alertDialog));
                            // Returning here skips the fallback prompt below.
                            return;
                        }
                    }
                    textView.setText("Tutar\u0131 ve \u00f6deme \u015feklini se\u00e7in.");
                    return;
                }
                default: {
                    BaseActivity baseActivity = (WhatsAppActivity) primary;
                    Button button5 = (Button) button;
                    EditText editText10 = (EditText) inputView;
                    EditText editText11 = (EditText) list;
                    BooleanRef booleanRef = (BooleanRef) layout;
                    EditText editText12 = (EditText) map;
                    EditText editText13 = (EditText) map1;
                    SerializableHolder viewHolder = (SerializableHolder) map2;
                    AlertDialog alertDialog = (AlertDialog) map3;
                    int zero = WhatsAppActivity.ZERO;
                    Editable orderText = inputField.getText();
                    // Text shorter than 2 characters after trimming shows a toast and sends
                    // nothing.
                    if (StringUtils.trim(orderText).length() < 2) {
                        Toast.makeText(baseActivity, "Sipari\u015f yaz\u0131s\u0131n\u0131 girin.", 0).show();
                    } else {
                        // The button stays disabled and relabelled. The failure handler gets the
                        // button (mode 7); the success handler gets the dialog (mode 6).
                        button5.setEnabled(false);
                        button5.setText("Yapay zek\u00e2 haz\u0131rl\u0131yor\u2026");
                        // The customer object holds name, phone, address and note. When booleanRef
                        // is true, the address is replaced with "" and "gelal": true is added only
                        // in that case.
                        JSONObject customer = Errors.putText(editText13,
                                Errors.putText(editText11, Errors.putText(editText10, new JSONObject(), "ad"), "telefon")
                                .put("adres", booleanRef.value ? "" : editText12.getText().toString()), "not");
                        if (booleanRef.value) {
                            customer.put("gelal", true);
                        }
                        // The payload carries the firm id, state.value as "kaynak", the customer
                        // object, the order text as "metin" and viewHolder.value as "odeme".
                        JSONObject payload = Errors.putText(inputField,
                                new JSONObject().put("f", baseActivity.firmId()).put("kaynak", this.state.value).put("musteri", customer),
                                "metin").put("odeme", viewHolder.value);
                        PendingTask task = ApiClient3.call("siparis_ekle", payload);
                        ActionTask2 successTask = new ActionTask2(baseActivity, alertDialog, (byte)6);
                        task.addSuccessListener(MainExecutor.EXECUTOR, successTask);
                        task.addFailureListener(new ActionTask2(baseActivity, button5, (byte)7));
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
