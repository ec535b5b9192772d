/*
 * Builds and sends one of two save requests from dialog form fields when apply2 is called. The two
 * constructors fill the same fields with different types, and kind tells apply2 which set of casts
 * to apply. Kind 0 edits a pool package through ApiClient3 and reports through success and failure
 * listeners. Kind 1 either applies a summary to a KiralamaActivity or sends a rental record
 * through its callFunction. Both paths return ServiceFactory.TYPE_TWO immediately, before any
 * reply, and results arrive later through the attached callbacks.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.KiralamaActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RentalSaveAction implements Transformer {
    // 0 edits a pool package, 1 saves a rental
    public final byte kind;
    /**
     * Names fit the kind 0 layout. Under kind 1, apply2 reads the name, phone and address inputs
     * as the price, deposit and note fields.
     */
    public final EditText nameInput;
    public final EditText phoneInput;
    public final EditText addressInput;
    /**
     * These Object fields are cast back in apply2 according to kind, which each constructor fixes
     * to match the types it stores.
     */
    public final Object descriptionInput;
    public final DialogHandle vehicle;
    public final Object dataList;
    public final KeyEvent.Callback activityRef;
    public final Object customerRef;
    public final TextView summaryView;
    public final Object startDate;
    public final Object endDate;
    public final Object depositInput;

    /**
     * Kind 1 constructor. descriptionInput holds the summary-mode flag, activityRef the rental
     * screen, dataList the extra-charge rows, and depositInput the record id, which may be null.
     */
    public RentalSaveAction(BooleanRef descriptionInput, KiralamaActivity activityRef, TextView summaryView, ArrayList dataList, DialogHandle vehicle, DialogHandle customerRef, DateHolder startDate, DateHolder endDate, EditText nameInput, EditText phoneInput, EditText addressInput, Long depositInput) {
        this.kind = (byte) 1;
        this.descriptionInput = descriptionInput;
        this.activityRef = activityRef;
        this.summaryView = summaryView;
        this.dataList = dataList;
        this.vehicle = vehicle;
        this.customerRef = customerRef;
        this.startDate = startDate;
        this.endDate = endDate;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.depositInput = depositInput;
    }

    /**
     * Kind 0 constructor. activityRef is the amount field, customerRef the activity used for
     * toasts and listeners, summaryView the products field, startDate and endDate the function key
     * and pool name, and depositInput the completion callback.
     */
    public RentalSaveAction(EditText nameInput, EditText phoneInput, EditText addressInput, EditText descriptionInput, DialogHandle vehicle, Map dataList, EditText activityRef, Activity customerRef, EditText summaryView, String startDate, String endDate, Callable2 depositInput) {
        this.kind = (byte) 0;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.descriptionInput = descriptionInput;
        this.vehicle = vehicle;
        this.dataList = dataList;
        this.activityRef = activityRef;
        this.customerRef = customerRef;
        this.summaryView = summaryView;
        this.startDate = startDate;
        this.endDate = endDate;
        this.depositInput = depositInput;
    }

    @Override
    public final Object apply2(Object arg) {
        try {
            switch (kind) {
                case 0: {
                    EditText descriptionField = (EditText) descriptionInput;
                    Map packageData = (Map) dataList;
                    EditText amountField = (EditText) activityRef;
                    Activity activity = (Activity) customerRef;
                    EditText productsField = (EditText) summaryView;
                    String functionKey = (String) startDate;
                    String pool = (String) endDate;
                    Callable2 onDone = (Callable2) depositInput;
                    Callable2 callback = (Callable2) arg;
                    // The same constant is returned on every path, including the early return
                    // after the validation toast.
                    ServiceFactory result = ServiceFactory.TYPE_TWO;
                    JSONObject values = new JSONObject().put("musteriAdi", StringUtils2.trim(nameInput.getText().toString()).toString())
                            .put("telefon", StringUtils2.trim(phoneInput.getText().toString()).toString())
                            .put("adres", StringUtils2.trim(addressInput.getText().toString()).toString())
                            .put("aciklama", StringUtils2.trim(descriptionField.getText().toString()).toString())
                            .put("odemeTuru", vehicle.selectedValue());
                    // Amount and products are sent only when no package map was supplied. With a
                    // map, only the customer fields and payment type go out.
                    if (packageData == null) {
                        SimpleDateFormat dateFormat = DateFormats.DATE_FORMAT;
                        Double parsed = NumberParser.toDoubleOrNull(amountField.getText().toString());
                        double amount;
                        // Unparsable text counts as 0.0 and passes the check below. For example,
                        // "abc" sends genelToplam 0.0, while "-5" stops at the toast.
                        if (parsed != null) {
                            amount = parsed;
                        } else {
                            amount = 0.0;
                        }
                        // A negative amount shows a long toast and returns before the request is
                        // built, so nothing is sent.
                        if (amount < 0.0) {
                            Toast.makeText(activity,
                                    "Tutar s\u0131f\u0131r ya da daha b\u00fcy\u00fck olmal\u0131.", Toast.LENGTH_LONG).show();
                            return result;
                        }
                        values.put("urunler", StringUtils2.trim(productsField.getText().toString()).toString())
                                .put("genelToplam", amount);
                    }
                    JSONObject request = new JSONObject().put("f", functionKey).put("havuz", pool).put("d", values);
                    Task call = ApiClient3.call("havuz_paketi_duzenle", request);
                    // The success handler receives the activity, the arg callback and onDone, and
                    // is registered with MainExecutor.INSTANCE as its executor.
                    PostRequest successHandler = new PostRequest((Object) activity, (Object) callback, (Object) onDone, (byte) 9);
                    call.addSuccessListener(MainExecutor.INSTANCE, successHandler);
                    call.addFailureListener(new ErrorHandler2(activity, (byte) 16));
                    return result;
                }

                default: {
                    BooleanRef state = (BooleanRef) descriptionInput;
                    KiralamaActivity activity = (KiralamaActivity) activityRef;
                    ArrayList extras = (ArrayList) dataList;
                    DialogHandle customer = (DialogHandle) customerRef;
                    DateHolder start = (DateHolder) startDate;
                    DateHolder end = (DateHolder) endDate;
                    Long id = (Long) depositInput;
                    Callable2 callback = (Callable2) arg;
                    int currentState = KiralamaActivity.STATE;
                    ServiceFactory result = ServiceFactory.TYPE_TWO;
                    // In summary mode the text of summaryView goes to the activity and no save
                    // request is made.
                    if (state.value) {
                        activity.applySummary(summaryView.getText().toString());
                    } else {
                        JSONArray extrasJson = new JSONArray();
                        int size = extras.size();
                        int index = 0;
                        // Each row pairs a name field with an amount field. A row is kept only
                        // when its name is not blank and its amount is above zero, so an empty or
                        // unparsable amount (read as 0.0) drops the row.
                        while (index < size) {
                            Object item = extras.get(index);
                            index++;
                            Pair2 row = (Pair2) item;
                            EditText extraNameField = (EditText) row.first;
                            EditText extraAmountField = (EditText) row.second;
                            SimpleDateFormat dateFormat = DateFormats.DATE_FORMAT;
                            Double parsed = Errors.parseDouble(extraAmountField);
                            double amount;
                            if (parsed != null) {
                                amount = parsed;
                            } else {
                                amount = 0.0;
                            }
                            Editable extraName = extraNameField.getText();
                            if (!StringUtils2.isBlank(extraName) && amount > 0.0) {
                                extrasJson.put(new JSONObject().put("ad", StringUtils2.trim(extraNameField.getText().toString()).toString())
                                        .put("tutar", amount));
                            }
                        }
                        JSONObject values = new JSONObject().put("arac", vehicle.selectedValue()).put("musteri", customer.selectedValue())
                                .put("baslangic", KiralamaActivity.formatDate(start.millis))
                                .put("bitis", KiralamaActivity.formatDate(end.millis));
                        // Price and deposit come from the name and phone inputs. An empty string
                        // becomes JSONObject.NULL so the key stays present with an explicit null,
                        // because putting a Java null into a JSONObject removes the key instead.
                        String price = JsonUtils2.textOf(nameInput);
                        Object priceValue = price;
                        Object depositValue = null;
                        if (price.length() == 0) {
                            priceValue = null;
                        }
                        JSONObject withPrice = values.put("fiyat", priceValue == null ? JSONObject.NULL : priceValue);
                        String deposit = JsonUtils2.textOf(phoneInput);
                        if (deposit.length() != 0) {
                            depositValue = deposit;
                        }
                        JSONObject fullValues = withPrice.put("depozito", depositValue == null ? JSONObject.NULL : depositValue)
                                .put("notu", addressInput.getText().toString()).put("ekstralar", extrasJson);
                        // A null id is likewise sent as an explicit JSON null rather than left
                        // out.
                        JSONObject request = new JSONObject().put("id", id == null ? JSONObject.NULL : id)
                                .put("v", fullValues);
                        // The PriceCallback gets the arg callback and the activity. This request
                        // goes through the activity's callFunction rather than ApiClient3.
                        activity.callFunction("kiralama_kaydet", request, new PriceCallback(callback, activity, (byte) 0));
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked JSONException that JSONObject.put declares,
            // is rethrown unchanged, with nothing wrapped or logged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at runtime, and T is inferred as an unchecked type at the
        // call site, so the original throwable propagates as is. The RuntimeException return type
        // only lets the caller write throw.
        throw (T) thrown;
    }
}
