/*
 * Handles clicks for five unrelated actions in one listener, with the mode byte fixed by whichever
 * constructor built it. Each constructor stores its arguments in the same eleven generic fields
 * but in a different arrangement, and onClick copies the fields to locals and casts them back to
 * that mode's types. Mode 0 opens a picker over map entries, and mode 1 stores a rate type and
 * refills rate fields. Modes 2 and 4 validate input and send a request through ApiClient3 with
 * separate success and failure listeners, while mode 3 checks an amount before asking for card
 * payment confirmation. Any throwable escaping onClick is rethrown unchanged.
 */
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

public final class ActionClickListener6 implements View.OnClickListener {
    // Selects which screen's action this listener performs.
    public final byte mode;
    /**
     * The field names do not match their contents: primary, for example, holds an AyarlarActivity
     * in mode 0, a String in mode 1, a SerializableHolder in mode 2, a TextView in mode 3 and a
     * WhatsAppActivity in mode 4, so any change to a constructor's assignments must be matched by
     * the casts in the same onClick case.
     */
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
     * Mode 0: the Button, the EditText passed as inputView and the three Maps are handed unchanged
     * to the EntrySelectListener built on each click, together with the shared state holder and
     * inputField.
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
     * Mode 1: primary is the rate type string this button stands for, and the seven EditTexts
     * spread over inputField, inputView, list, button, map, map1 and map2 are the fields that
     * FirmaKuryeActivity.populateRateFields refills.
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
     * Mode 2: state holds the typed firm name, primary the bringer choice and layout the selected
     * Customer, while list is the firm code sent as "f".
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
     * Mode 3: the AlertDialog is kept in inputView, whose KeyEvent.Callback type accepts both
     * views and dialogs, and state holds the text that must be non-empty and is passed to
     * confirmCardPayment.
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
     * Mode 4, handled by the default branch: layout is the pickup flag, map2 the payment holder
     * and map3 the dialog handed to the success task.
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
    public final void onClick(View view) {
        // Wrapping the whole body lets any exception, including the checked JSONException that
        // JSONObject.put declares, leave onClick through rethrow without being declared or
        // wrapped.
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
            switch (mode) {
                case 0: {
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) primary;
                    ArrayList entries = (ArrayList) list;
                    Button button3 = (Button) button;
                    LinearLayout linearLayout = (LinearLayout) layout;
                    LinkedHashMap linkedMap = (LinkedHashMap) map;
                    Map firstMap = (Map) map1;
                    EditText inputEditText = (EditText) inputView;
                    Map secondMap = (Map) map2;
                    Map thirdMap = (Map) map3;
                    AlertDialog.Builder builder = new AlertDialog.Builder(ayarlarActivity);
                    // labels is filled in the same order as entries, so the position chosen in the
                    // dialog is also the position of the matching entry that EntrySelectListener
                    // receives.
                    ArrayList labels = new ArrayList<>(CollectionUtils3.sizeOrDefault(entries));
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = entries.get(index);
                        index++;
                        // Each entry must be a Map, and a missing "etiket" value becomes the text
                        // "null" through String.valueOf.
                        labels.add(String.valueOf(((Map) entry).get("etiket")));
                    }
                    // A new EntrySelectListener is created on every click, carrying the same
                    // shared holder, views and maps this listener was built with.
                    builder.setItems((CharSequence[]) labels.toArray(new String[0]),
                            new EntrySelectListener(this.state, button3, this.inputField, inputEditText, linearLayout, ayarlarActivity, entries, linkedMap, firstMap, secondMap, thirdMap))
                            .show();
                    return;
                }
                case 1: {
                    String rateType = (String) primary;
                    LinearLayout linearLayout = (LinearLayout) layout;
                    EditText paketBasiField = (EditText) inputView;
                    EditText kmField = (EditText) list;
                    EditText paketField = (EditText) button;
                    EditText resetDayField = (EditText) map;
                    EditText maasField = (EditText) map1;
                    EditText paketBasiUcretField = (EditText) map2;
                    FirmaKuryeActivity firmaKuryeActivity = (FirmaKuryeActivity) map3;
                    SerializableHolder holder = this.state;
                    // The chosen type is written into the shared holder before populateRateFields
                    // runs, so the holder it receives already carries the new value.
                    holder.value = rateType;
                    FirmaKuryeActivity.populateRateFields(linearLayout, holder, this.inputField, paketBasiField, kmField, paketField, resetDayField, maasField, paketBasiUcretField, firmaKuryeActivity);
                    return;
                }
                case 2: {
                    EditText addressInput = (EditText) inputView;
                    SerializableHolder bringer = (SerializableHolder) primary;
                    Button submitButton = (Button) button;
                    String firmCode = (String) list;
                    SerializableHolder customerHolder = (SerializableHolder) layout;
                    EditText phoneField = (EditText) map;
                    TextView statusView = (TextView) map1;
                    Activity activity = (Activity) map2;
                    DialogListener dialogListener = (DialogListener) map3;
                    // The three checks run in order and only the first failing one is reported: a
                    // blank firm name, then an empty list text, then, only when the bringer is
                    // "biz", an address under 5 characters. For example, "Ana" (3 characters) is
                    // rejected when the bringer is "biz" and accepted for any other value.
                    String listText = JsonUtils2.textOf(inputField);
                    String address = JsonUtils2.textOf(addressInput);
                    SerializableHolder nameHolder = this.state;
                    if (StringUtils.isBlank((CharSequence) nameHolder.value)) {
                        OrderDialogs.showResult(submitButton, statusView, "Firma ad\u0131n\u0131 yaz\u0131n");
                    } else if (listText.length() == 0) {
                        OrderDialogs.showResult(submitButton, statusView, "Al\u0131nacaklar\u0131 yaz\u0131n");
                    } else if (ObjectUtils.areEqual(bringer.value, "biz") && address.length() < 5) {
                        OrderDialogs.showResult(submitButton, statusView, "Firman\u0131n adresini yaz\u0131n");
                    } else {
                        // The submit button is disabled before the request starts, so further taps
                        // cannot send it again while it is pending; this listener does not
                        // re-enable it.
                        submitButton.setEnabled(false);
                        JSONObject request = new JSONObject().put("f", firmCode);
                        Customer customer = (Customer) customerHolder.value;
                        // customerId is the customer's id only when a customer was selected, its
                        // name still equals the typed name and its id is non-null; every other
                        // case uses JSONObject.NULL, which keeps the "cari" key in the payload
                        // where a plain null would drop it.
                        Object customerId;
                        if (customer != null) {
                            // The selected customer only counts if its name still matches the typed one.
                            if (!ObjectUtils.areEqual(customer.name, nameHolder.value)) {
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
                        // The name and phone are trimmed but the address and list text go out
                        // exactly as read; if bringer.value is null, org.json's put leaves
                        // "getiren" out.
                        JSONObject payload = request.put("cari", customerId).put("ad", StringUtils.trim((String) nameHolder.value).toString())
                                .put("telefon", StringUtils.trim(phoneField.getText().toString()).toString()).put("adres", address)
                                .put("liste", listText).put("getiren", bringer.value);
                        // The success callback runs on MainExecutor.EXECUTOR and receives the same
                        // holders and views plus the address and list text, while the failure
                        // listener is registered without an executor.
                        PendingTask task = ApiClient3.call("firmadan_alim", payload);
                        FirmaAlimCallback callback = new FirmaAlimCallback(activity, bringer, firmCode, nameHolder, phoneField, address, listText, dialogListener, submitButton, statusView);
                        task.addSuccessListener(MainExecutor.EXECUTOR, callback);
                        task.addFailureListener(new PostRequest(activity, submitButton, statusView, (byte) 8));
                    }
                    return;
                }
                case 3: {
                    TextView messageView = (TextView) primary;
                    BooleanRef busy = (BooleanRef) list;
                    SiparislerActivity siparislerActivity = (SiparislerActivity) button;
                    SerializableHolder amountText = (SerializableHolder) map;
                    TextView amountView = (TextView) map1;
                    LinearLayout methodsBox = (LinearLayout) layout;
                    SerializableHolder methods = (SerializableHolder) map2;
                    TextView payButton = (TextView) map3;
                    AlertDialog alertDialog = (AlertDialog) inputView;
                    // The message is cleared first, so an earlier prompt is removed even when the
                    // click goes on to confirmation.
                    messageView.setText("");
                    double amount = SiparislerActivity.parseRoundedAmount(amountText);
                    // Confirmation is shown only when busy is false, the amount is above
                    // zero and state.value is non-empty. A zero or negative amount, for example,
                    // gets the prompt instead.
                    if (!busy.value && amount > 0.0) {
                        SerializableHolder holder = this.state;
                        if (((CharSequence) holder.value).length() != 0) {
                            // PaymentCallback receives the busy flag, the amount and every view it
                            // may update, including the dialog; returning here skips the prompt
                            // line.
                            OrderDialogs.confirmCardPayment(siparislerActivity, (String) holder.value, amount,
                                    new PaymentCallback(busy, siparislerActivity, this.inputField, holder, amount, amountView, amountText, methodsBox, methods, payButton, messageView,
                                    alertDialog));
                            return;
                        }
                    }
                    messageView.setText("Tutar\u0131 ve \u00f6deme \u015feklini se\u00e7in.");
                    return;
                }
                default: {
                    // The WhatsAppActivity is used through its BaseActivity type, which supplies
                    // firmId for the payload and the context for the toast.
                    BaseActivity baseActivity = (WhatsAppActivity) primary;
                    Button sendButton = (Button) button;
                    EditText nameInput = (EditText) inputView;
                    EditText phoneInput = (EditText) list;
                    BooleanRef pickup = (BooleanRef) layout;
                    EditText addressInput = (EditText) map;
                    EditText noteInput = (EditText) map1;
                    SerializableHolder payment = (SerializableHolder) map2;
                    AlertDialog alertDialog = (AlertDialog) map3;
                    Editable orderText = inputField.getText();
                    // Order text shorter than 2 characters after StringUtils.trim shows a toast
                    // and sends nothing, so a single character such as "a" is rejected.
                    if (StringUtils.trim(orderText).length() < 2) {
                        Toast.makeText(baseActivity, "Sipari\u015f yaz\u0131s\u0131n\u0131 girin.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Disabling the button and changing its label before the call keeps a
                        // second tap from sending the same order while this one is pending.
                        sendButton.setEnabled(false);
                        sendButton.setText("Yapay zek\u00e2 haz\u0131rl\u0131yor\u2026");
                        // The customer object holds name, phone, address and note. When pickup
                        // is true, the address is replaced with "" and "gelal": true is added only
                        // in that case.
                        JSONObject customer = Errors.putText(noteInput,
                                Errors.putText(phoneInput, Errors.putText(nameInput, new JSONObject(), "ad"), "telefon")
                                .put("adres", pickup.value ? "" : addressInput.getText().toString()), "not");
                        if (pickup.value) {
                            customer.put("gelal", true);
                        }
                        // The payload carries the firm id, state.value as "kaynak", the customer
                        // object, the order text as "metin" and payment.value as "odeme".
                        JSONObject payload = Errors.putText(inputField,
                                new JSONObject().put("f", baseActivity.firmId()).put("kaynak", this.state.value).put("musteri", customer),
                                "metin").put("odeme", payment.value);
                        // On success an ActionTask2 built with the dialog and mode 6 runs on
                        // MainExecutor.EXECUTOR; on failure a second ActionTask2 gets the send
                        // button with mode 7.
                        PendingTask task = ApiClient3.call("siparis_ekle", payload);
                        ActionTask2 successTask = new ActionTask2(baseActivity, alertDialog, (byte)6);
                        task.addSuccessListener(MainExecutor.EXECUTOR, successTask);
                        task.addFailureListener(new ActionTask2(baseActivity, sendButton, (byte)7));
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns a value; writing throw here tells the compiler the catch block
            // cannot complete normally.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime; T is inferred
        // as RuntimeException at the call site, which lets checked throwables pass without a
        // throws clause.
        throw (T) thrown;
    }
}
