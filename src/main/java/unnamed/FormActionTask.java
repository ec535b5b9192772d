/*
 * Handles one form submission or list update when apply2 runs, chosen by a byte action code. The
 * four constructors store their arguments into the same eight Object slots, each in its own order.
 * The matching branch in apply2 casts the slots back in that order, so constructor and branch must
 * agree or a ClassCastException follows. Actions 0 to 2 take a Callable2 from the apply2 argument,
 * while action 3 uses one stored at construction. Each of these reads form fields into a
 * JSONObject and sends it through its screen with a wrapping callback. Any other action stores a
 * received list and refreshes an orders screen. JSONException is rethrown unchecked.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FormActionTask implements Transformer {
    /**
     * The eight slots carry no fixed meaning; each branch of apply2 gives them meaning by its
     * casts, as the constructor that set its action arranged them.
     */
    public final Object second;
    public final Object third;
    public final Object first;
    public final Object fifth;
    public final Object eighth;
    public final View fourth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Set by every constructor: 2, 1 and 3 by the typed ones, and any value by the generic one,
     * which serves action 0 and the default branch.
     */
    public final byte action;

    /**
     * Builds action 2, which creates a pool from a name, a visibility state and the rule inputs.
     */
    public FormActionTask(final PoolScreenBase poolScreenBase, final EditText nameField, final DialogHandle visibilityState, final DialogHandle firstRuleState, final ArrayList rules, final DialogHandle secondRuleState, final EditText firstRuleField, final EditText secondRuleField) {
        this.action = 2;
        this.second = poolScreenBase;
        this.first = nameField;
        this.third = visibilityState;
        this.sixth = firstRuleState;
        this.seventh = rules;
        this.eighth = secondRuleState;
        this.fourth = firstRuleField;
        this.fifth = secondRuleField;
    }

    /**
     * Builds action 1, which records an expense from the accounting form fields.
     */
    public FormActionTask(final EditText amountField, final MuhasebeActivity muhasebeActivity, final EditText categoryField, final DialogHandle dateState, final EditText detailField, final DialogHandle accountState, final EditText documentNoField, final EditText extraAmountField) {
        this.action = 1;
        this.first = amountField;
        this.second = muhasebeActivity;
        this.fourth = categoryField;
        this.third = dateState;
        this.fifth = detailField;
        this.eighth = accountState;
        this.sixth = documentNoField;
        this.seventh = extraAmountField;
    }

    /**
     * Generic form, used for action 0 and the default branch. Note the crossing: the parameter
     * named second1 goes to the third slot, and the one named third goes to the first slot.
     */
    public FormActionTask(final Object second, final Object second1, final Object third, final View fourth, final KeyEvent.Callback callback, final TextView textView, final Object seventh, final Object eighth, final byte action) {
        this.action = action;
        this.second = second;
        this.third = second1;
        this.first = third;
        this.fourth = fourth;
        this.fifth = callback;
        this.sixth = textView;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Builds action 3, which saves the rules for the given pool id. Unlike the other typed forms,
     * it stores its completion callback instead of taking it from apply2.
     */
    public FormActionTask(final PoolScreenBase poolScreenBase, final String poolId, final DialogHandle firstRuleState, final ArrayList rules, final DialogHandle secondRuleState, final EditText firstRuleField, final EditText secondRuleField, final Callable2 onSaved) {
        this.action = 3;
        this.second = poolScreenBase;
        this.third = poolId;
        this.fifth = firstRuleState;
        this.sixth = rules;
        this.seventh = secondRuleState;
        this.first = firstRuleField;
        this.fourth = secondRuleField;
        this.eighth = onSaved;
    }

    @Override
    public final Object apply2(final Object o) {
        try {
            switch (this.action) {
                // Any action other than 0 to 3 lands here: the argument must be a List, and it
                // replaces the contents of the list holder before the payment-method view is
                // rebuilt.
                default: {
                    final SerializableHolder listHolder = (SerializableHolder)this.second;
                    final TextView textView = (TextView)this.third;
                    final SerializableHolder pendingHolder = (SerializableHolder)this.first;
                    final LinearLayout linearLayout = (LinearLayout)this.fourth;
                    final SiparislerActivity siparislerActivity = (SiparislerActivity)this.fifth;
                    final TextView textView2 = (TextView)this.sixth;
                    final BooleanRef state = (BooleanRef)this.seventh;
                    final SerializableHolder lastHolder = (SerializableHolder)this.eighth;
                    final List list = (List)o;
                    // getClass() makes a null argument fail with a NullPointerException before the
                    // holder is changed.
                    list.getClass();
                    listHolder.value = list;
                    SiparislerActivity.updatePaymentMethod(textView, pendingHolder, linearLayout, siparislerActivity, listHolder, textView2, state, lastHolder);
                    return ServiceFactory.TYPE_TWO;
                }
                case 3: {
                    final PoolScreenBase screen = (PoolScreenBase)this.second;
                    final String s = (String)this.third;
                    final DialogHandle firstRuleState = (DialogHandle)this.fifth;
                    final ArrayList rules = (ArrayList)this.sixth;
                    final DialogHandle secondRuleState = (DialogHandle)this.seventh;
                    final EditText firstRuleField = (EditText)this.first;
                    final EditText secondRuleField = (EditText)this.fourth;
                    final Callable2 callable2 = (Callable2)this.eighth;
                    // The rules payload comes from PoolScreenBase.buildPoolRequest over the two
                    // rule states, the rule list and the two rule fields, the same call that
                    // action 2 uses.
                    final JSONObject put = JsonUtils2.jsonOf("", s).put("", PoolScreenBase.buildPoolRequest(firstRuleState, rules, secondRuleState, firstRuleField, secondRuleField));
                    put.getClass();
                    // OnRequestCallback mode 1 wraps the stored callback; action 2 uses mode 0
                    // with the callback taken from the argument.
                    screen.send("ortak_havuz_kurallari", put, new OnRequestCallback(callable2, screen, (byte)1));
                    return ServiceFactory.TYPE_TWO;
                }
                case 2: {
                    final PoolScreenBase screen = (PoolScreenBase)this.second;
                    final EditText nameField = (EditText)this.first;
                    final DialogHandle visibilityState = (DialogHandle)this.third;
                    final DialogHandle firstRuleState = (DialogHandle)this.sixth;
                    final ArrayList rules = (ArrayList)this.seventh;
                    final DialogHandle secondRuleState = (DialogHandle)this.eighth;
                    final EditText firstRuleField = (EditText)this.fourth;
                    final EditText secondRuleField = (EditText)this.fifth;
                    // The apply2 argument must be the Callable2 to run after the request.
                    // getClass() rejects null before any request is built.
                    final Callable2 callback = (Callable2)o;
                    callback.getClass();
                    // The pool name is trimmed before it is sent, and the visibility value is put
                    // as read from its DialogHandle.
                    final JSONObject put = new JSONObject().put("", StringUtils2.trim(nameField.getText().toString()).toString()).put("gorunurluk", (Object)visibilityState.getValue()).put("", PoolScreenBase.buildPoolRequest(firstRuleState, rules, secondRuleState, firstRuleField, secondRuleField));
                    put.getClass();
                    screen.send("", put, new OnRequestCallback(callback, screen, (byte)0));
                    return ServiceFactory.TYPE_TWO;
                }
                case 1: {
                    final EditText amountField = (EditText)this.first;
                    final MuhasebeActivity muhasebeActivity = (MuhasebeActivity)this.second;
                    final EditText categoryField = (EditText)this.fourth;
                    final DialogHandle dateState = (DialogHandle)this.third;
                    final EditText detailField = (EditText)this.fifth;
                    final DialogHandle accountState = (DialogHandle)this.eighth;
                    final EditText documentNoField = (EditText)this.sixth;
                    final EditText extraAmountField = (EditText)this.seventh;
                    final Callable2 callback = (Callable2)o;
                    callback.getClass();
                    final SimpleDateFormat dateFormat = DateFormats.dateFormat;
                    final Double amount = Errors.readDouble(amountField);
                    // Only an unreadable amount (null) stops the request. Unlike the positive-only
                    // check in the courier payment flow, any value that parses, including 0 or a
                    // negative number, is recorded.
                    if (amount != null) {
                        final double tutar = amount;
                        // The category text is trimmed and then passed through StringUtils2.take
                        // with a limit of 40.
                        final JSONObject expense = new JSONObject().put("", JSONObject.NULL).put("", (Object)"gider").put("kategori", (Object)StringUtils2.take(40, StringUtils2.trim(categoryField.getText().toString()).toString())).put("tutar", tutar);
                        // An empty date falls back to today.
                        final String date = (String)dateState.value;
                        expense.put("tarih", date.length() == 0 ? DateUtils.today() : date);
                        final String detail = JsonUtils2.textOf(detailField);
                        // Optional texts that are empty are sent as JSONObject.NULL, so the key is
                        // present with an explicit null rather than an empty string. For example,
                        // an empty document number gives "belge_no": null.
                        expense.put("", detail.length() == 0 ? JSONObject.NULL : detail);
                        // An account value that ValueUtils.orNull maps to null is sent as JSON
                        // null.
                        final Object account = ValueUtils.orNull(accountState.getValue());
                        expense.put("cari", account == null ? JSONObject.NULL : account);
                        final String documentNo = JsonUtils2.textOf(documentNoField);
                        expense.put("belge_no", documentNo.length() == 0 ? JSONObject.NULL : documentNo);
                        final Double extraAmount = Errors.readDouble(extraAmountField);
                        // An unreadable extra amount is sent as JSON null instead of being left
                        // out.
                        expense.put("", extraAmount != null ? extraAmount : JSONObject.NULL);
                        // The record is saved with SwitchCallback mode 4 wrapped around the
                        // caller's callback.
                        muhasebeActivity.saveRecord("muhasebe_kaydi", expense, "Gider eklendi.", new SwitchCallback(callback, (byte)4));
                    }
                    else {
                        muhasebeActivity.showMessage("Tutar\u0131 yaz\u0131n.");
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 0: {
                    final FirmalarActivity firmalarActivity = (FirmalarActivity)this.second;
                    final Map map = (Map)this.third;
                    final EditText nameField = (EditText)this.first;
                    final EditText phoneField = (EditText)this.fourth;
                    final EditText emailField = (EditText)this.fifth;
                    final EditText deliveryDaysField = (EditText)this.sixth;
                    final EditText minAmountField = (EditText)this.seventh;
                    final EditText linkedFirmField = (EditText)this.eighth;
                    final Callable2 callback = (Callable2)o;
                    callback.getClass();
                    final JSONObject supplier = new JSONObject();
                    Object rawId;
                    Object value;
                    // An id is taken only when a map is given and the looked-up value is non-null.
                    // Otherwise, for example when a new supplier is entered with no map, the id is
                    // sent as JSON null.
                    if (map != null && (rawId = map.get("")) != null) {
                        firmalarActivity.getClass();
                        // The number from asNumber is narrowed to long before it is put into the
                        // request.
                        value = (long)BaseActivity.asNumber(rawId);
                    }
                    else {
                        value = JSONObject.NULL;
                    }
                    // The nested calls run inside-out: first the id and the trimmed name are put,
                    // then the phone text under "telefon", then the email under "eposta".
                    final JSONObject withContacts = Errors.putText(emailField, Errors.putText(phoneField, supplier.put("", value).put("", StringUtils2.trim(nameField.getText().toString()).toString()), "telefon"), "eposta");
                    final Integer deliveryDays = Errors.readInt(deliveryDaysField);
                    // An unreadable delivery-day count defaults to 0, while an unreadable minimum
                    // amount on the next lines becomes JSON null. The two fields treat empty input
                    // differently.
                    final JSONObject withDays = withContacts.put("teslim_gun", (Object)((deliveryDays != null) ? deliveryDays : 0));
                    final SimpleDateFormat dateFormat = DateFormats.dateFormat;
                    final Double minAmount = Errors.readDouble(minAmountField);
                    final JSONObject withMinimum = withDays.put("en_az_tutar", (Object)((minAmount != null) ? minAmount : JSONObject.NULL));
                    final String text = JsonUtils2.textOf(linkedFirmField);
                    Object linkedFirm;
                    // An empty linked-firm text becomes null and is sent as JSON null; any other
                    // text is sent as typed.
                    if (text.length() != 0) {
                        linkedFirm = text;
                    }
                    else {
                        linkedFirm = null;
                    }
                    final JSONObject request = withMinimum.put("bagli_firma", linkedFirm == null ? JSONObject.NULL : linkedFirm);
                    request.getClass();
                    // After the supplier is saved, ExpenseCallback mode 1 receives the caller's
                    // callback and the screen.
                    firmalarActivity.postAndNotify("tedarikci_kaydet", request, "Tedarik\u00e7i kaydedildi.", new ExpenseCallback(callback, firmalarActivity, (byte)1));
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (JSONException thrown) {
            // apply2 cannot declare JSONException, so the checked exception is passed on
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Unchecked cast under erasure: the original exception propagates, and the return type
        // only lets call sites write throw.
        throw (T) thrown;
    }
}
