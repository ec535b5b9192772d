/*
 * Handles the submit button of four different forms and picks the behaviour from the kind byte
 * that each constructor sets. Every constructor puts its arguments into the same shared generic
 * fields, so what a field holds depends on kind, and onClick casts the fields back using the same
 * mapping. Kind 0 passes an order's text fields to OrderDialogs.submitOrder. Kind 1 validates a
 * registration form and starts an asynchronous auth call guarded by a 20-second timeout. Kind 2
 * copies delivery details into SiparisKasasiActivity and closes its dialog, and any other kind
 * builds a JSON supplier payload for an action call.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.R;
import com.ixnolia.yonetici.RegisterActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are final and set once in a constructor, and onClick only reads them, so the same
 * instance handles repeated clicks with the same captured views.
 */
public final class FormClickListener implements View.OnClickListener {
    // Selects which form this listener submits.
    public final byte kind;
    /**
     * Holds the activity for kinds 0 and 3, the takeaway flag for kind 2 and the company-name
     * field for kind 1.
     */
    public final Object context;
    public final EditText firstField;
    /**
     * Holds the order type string for kind 0, the tax-number field for kind 1, the hint TextView
     * for kind 2 and the supplier map for kind 3.
     */
    public final Object text;
    public final EditText secondField;
    /**
     * Holds the payment holder for kinds 0 and 2, the progress bar for kind 1 and the brand field
     * for kind 3.
     */
    public final Object data;
    public final EditText thirdField;
    public final EditText fourthField;
    /**
     * Holds the selected customer for kind 0, the RegisterActivity for kind 1, the
     * SiparisKasasiActivity for kind 2 and the minimum-amount field for kind 3.
     */
    public final Object target;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it, so this field can hold
     * the AlertDialog of kinds 0, 2 and 3 and the register Button of kind 1.
     */
    public final KeyEvent.Callback dialog;

    /**
     * selectedCustomer may be null, and onClick then passes a null customer name on.
     */
    public FormClickListener(Activity activity, String orderType, Customer selectedCustomer, EditText nameField, EditText phoneField, EditText addressField, EditText noteField, AlertDialog dialog, SerializableHolder paymentHolder) {
        this.kind = (byte) 0;
        this.context = activity;
        this.text = orderType;
        this.target = selectedCustomer;
        this.firstField = nameField;
        this.secondField = phoneField;
        this.thirdField = addressField;
        this.fourthField = noteField;
        this.dialog = dialog;
        this.data = paymentHolder;
    }

    /**
     * A null supplierMap, or one without an "id" entry, makes the saved payload carry a JSON null
     * id.
     */
    public FormClickListener(AlertDialog dialog, EditText nameField, EditText phoneField, EditText emailField, EditText deliveryDaysField, EditText minAmountField, EditText brandField, StokSatinAlmaActivity activity, Map supplierMap) {
        this.kind = (byte) 3;
        this.firstField = nameField;
        this.context = activity;
        this.text = supplierMap;
        this.secondField = phoneField;
        this.thirdField = emailField;
        this.fourthField = deliveryDaysField;
        this.target = minAmountField;
        this.data = brandField;
        this.dialog = dialog;
    }

    public FormClickListener(BooleanRef takeawayState, EditText addressField, TextView hintText, SiparisKasasiActivity activity, EditText nameField, EditText phoneField, EditText noteField, SerializableHolder paymentHolder, AlertDialog dialog) {
        this.kind = (byte) 2;
        this.context = takeawayState;
        this.firstField = addressField;
        this.text = hintText;
        this.target = activity;
        this.secondField = nameField;
        this.thirdField = phoneField;
        this.fourthField = noteField;
        this.data = paymentHolder;
        this.dialog = dialog;
    }

    public FormClickListener(EditText nameField, EditText phoneField, EditText emailField, EditText passwordField, EditText companyField, EditText taxNoField, RegisterActivity activity, Button registerButton, ProgressBar progressBar) {
        this.kind = (byte) 1;
        this.firstField = nameField;
        this.secondField = phoneField;
        this.thirdField = emailField;
        this.fourthField = passwordField;
        this.context = companyField;
        this.text = taxNoField;
        this.target = activity;
        this.dialog = registerButton;
        this.data = progressBar;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts the generic fields back to the types its constructor stored, so a
        // constructor and its case must agree, or the cast throws ClassCastException.
        byte kind = this.kind;
        KeyEvent.Callback dialog = this.dialog;
        Object data = this.data;
        Object target = this.target;
        EditText fourthField = this.fourthField;
        EditText thirdField = this.thirdField;
        EditText secondField = this.secondField;
        Object text = this.text;
        Object context = this.context;
        EditText firstField = this.firstField;
        try {
            switch (kind) {
                case (byte) 0:
                    Activity activity = (Activity) context;
                    String orderType = (String) text;
                    Customer customer = (Customer) target;
                    AlertDialog alertDialog = (AlertDialog) dialog;
                    SerializableHolder serializableHolder = (SerializableHolder) data;
                    // The four field values go in the order name, phone, address, note; DataLoader
                    // receives the dialog and payment holder, and ErrorCallback3 receives the
                    // activity.
                    OrderDialogs.submitOrder(activity, orderType, customer != null ? customer.name : null, firstField.getText().toString(), secondField.getText().toString(), thirdField.getText().toString(), fourthField.getText().toString(), new DataLoader(alertDialog, serializableHolder, (byte) 0), new ErrorCallback3(activity, (byte) 1));
                    return;
                case (byte) 1:
                    RegisterActivity registerActivity = (RegisterActivity) target;
                    String name = JsonUtils2.textOf(firstField);
                    String contact = JsonUtils2.textOf(secondField);
                    String email = JsonUtils2.textOf(thirdField);
                    String password = JsonUtils2.textOf(fourthField);
                    String companyName = JsonUtils2.textOf((EditText) context);
                    String taxNo = JsonUtils2.textOf((EditText) text);
                    // The checks run in order and stop at the first failure, so each click shows
                    // at most one toast. An empty password is caught here, before the later length
                    // check.
                    if (name.length() == 0 || contact.length() == 0 || email.length() == 0 || password.length() == 0) {
                        Toast.makeText(registerActivity, "Tüm alanları doldurun", Toast.LENGTH_SHORT).show();
                    } else if (!ContactValidator.isValidContact(contact)) {
                        Toast.makeText(registerActivity, "Geçerli bir telefon numarası (05xxxxxxxxx, 11 haneli) veya e-posta adresi girin", Toast.LENGTH_LONG).show();
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        Toast.makeText(registerActivity, "Geçerli bir e-posta adresi girin", Toast.LENGTH_SHORT).show();
                    } else if (companyName.length() == 0) {
                        Toast.makeText(registerActivity, "Firma adını girin", Toast.LENGTH_SHORT).show();
                    } else if (taxNo.length() != 10) {
                        // The tax-number check counts characters of any kind and needs exactly 10.
                        Toast.makeText(registerActivity, "Vergi No 10 haneli olmalı", Toast.LENGTH_LONG).show();
                    } else if (password.length() < 4) {
                        Toast.makeText(registerActivity, "Şifre en az 4 karakter olmalı", Toast.LENGTH_SHORT).show();
                    } else {
                        ((Button) dialog).setEnabled(false);
                        ((ProgressBar) data).setVisibility(View.VISIBLE);
                        // Keep only the digits of the entered contact.
                        StringBuilder sb = new StringBuilder();
                        // Only digits are kept, so "0532 123 45 67" becomes "05321234567". The
                        // unfiltered contact is still passed to the tasks alongside phone.
                        int i = 0;
                        int length = contact.length();
                        while (i < length) {
                            char charAt = contact.charAt(i);
                            if (Character.isDigit(charAt)) {
                                sb.append(charAt);
                            }
                            i++;
                        }
                        String phone = sb.toString();
                        DatabaseReference databaseReference = new DatabaseReference(EmptyList.INSTANCE, null);
                        Button button = (Button) registerActivity.findViewById(R.id.btnKayitGonder);
                        ProgressBar progressBar = (ProgressBar) registerActivity.findViewById(R.id.progressKayit);
                        BooleanRef timeoutState = new BooleanRef();
                        // The handler uses the main looper, so TimeoutRunnable runs on the UI
                        // thread 20000 ms later. AccountRequest gets the same state, handler and
                        // runnable, which ties the later steps to this timeout.
                        Handler handler = new Handler(Looper.getMainLooper());
                        TimeoutRunnable timeoutRunnable = new TimeoutRunnable(timeoutState, button, progressBar, registerActivity, (byte) 4);
                        handler.postDelayed(timeoutRunnable, 20000L);
                        AccountRequest accountRequest = new AccountRequest(timeoutState, handler, timeoutRunnable, (byte) 0);
                        BooleanRef registerState = new BooleanRef();
                        // The range is 1000 to 9999 with step 1, so isNo is a random four-digit
                        // number stored as a string.
                        IntRange intRange = new IntRange(1000, 9999, 1);
                        Random random = RandomBase.instance;
                        // The role and approval status are fixed values, and basvuruZamani is the
                        // current epoch time in milliseconds as a Long. The LinkedHashMap keeps
                        // the pairs in this order.
                        Pair2[] pairArr = new Pair2[]{new Pair2("adSoyad", name), new Pair2("telefon", phone), new Pair2("eposta", email), new Pair2("rol", "patron"), new Pair2("isNo", String.valueOf(MathUtil.randomInRange(intRange))), new Pair2("onayDurumu", "bekliyor"), new Pair2("basvuruZamani", Long.valueOf(System.currentTimeMillis())), new Pair2("firmaAdi", companyName), new Pair2("vergiNo", taxNo)};
                        LinkedHashMap linkedHashMap = MapFactory.linkedMapOf(pairArr);
                        RegisterTask registerTask = new RegisterTask(registerState, registerActivity, databaseReference, phone, contact, companyName, taxNo, linkedHashMap, button, progressBar, accountRequest, (byte) 0);
                        PostRegisterTask postRegisterTask = new PostRegisterTask(registerState, email, password, accountRequest, registerActivity, button, progressBar, databaseReference, phone, contact, companyName, taxNo, linkedHashMap);
                        AuthCallable authCallable = new AuthCallable(email, password, (byte) 1);
                        ResultHolder resultHolder = new ResultHolder();
                        // The auth call runs on networkExecutor, and its Task comes from the
                        // ResultHolder. The success path goes through CallbackDispatcher into
                        // registerTask on MainExecutor.executor. The failure listener wraps
                        // postRegisterTask and is registered without an executor.
                        SupabaseClient.networkExecutor.execute(ApiClient2.runner(resultHolder, authCallable));
                        Task task = resultHolder.task;
                        CallbackDispatcher dispatcher = new CallbackDispatcher(registerTask, (byte) 3);
                        CctUploader successListener = new CctUploader(dispatcher, (byte) 11);
                        task.addOnSuccessListener(MainExecutor.executor, successListener);
                        task.addOnFailureListener(new CctUploader(postRegisterTask, (byte) 12));
                    }
                    return;
                case (byte) 2:
                    BooleanRef takeawayState = (BooleanRef) context;
                    TextView textView = (TextView) text;
                    SiparisKasasiActivity siparisKasasiActivity = (SiparisKasasiActivity) target;
                    SerializableHolder paymentHolder = (SerializableHolder) data;
                    AlertDialog orderDialog = (AlertDialog) dialog;
                    // Unless the order is takeaway, the trimmed address must have at least 5
                    // characters. Otherwise the hint text is set and the dialog stays open.
                    if (!takeawayState.value && StringUtils2.trim(firstField.getText().toString()).toString().length() < 5) {
                        textView.setText("Adresi yazın.");
                        return;
                    }
                    siparisKasasiActivity.customerName = JsonUtils2.textOf(secondField);
                    siparisKasasiActivity.customerPhone = JsonUtils2.textOf(thirdField);
                    // A takeaway order stores an empty address whatever the field holds, and
                    // orderType follows the same flag.
                    siparisKasasiActivity.customerAddress = takeawayState.value ? "" : JsonUtils2.textOf(firstField);
                    siparisKasasiActivity.kitchenNote = JsonUtils2.textOf(fourthField);
                    // paymentHolder.value is cast to String, so a value of any other type throws
                    // ClassCastException here.
                    siparisKasasiActivity.paymentMethod = (String) paymentHolder.value;
                    siparisKasasiActivity.orderType = takeawayState.value ? "gelal" : "dis";
                    siparisKasasiActivity.isReservation = false;
                    siparisKasasiActivity.isSaveExpanded = false;
                    orderDialog.dismiss();
                    // Runs only after the activity fields are set and the dialog is dismissed, so
                    // the call sees the new values.
                    SiparisKasasiActivity.errorMessage(siparisKasasiActivity, 3);
                    return;
                default:
                    // The default branch takes kind 3 and any other value, though the constructors
                    // only ever set 0 to 3.
                    BaseActivity supplierActivity = (StokSatinAlmaActivity) context;
                    Map supplier = (Map) text;
                    EditText minAmountField = (EditText) target;
                    EditText brandField = (EditText) data;
                    AlertDialog supplierDialog = (AlertDialog) dialog;
                    Editable nameText = firstField.getText();
                    // A blank name shows a toast and leaves the dialog open for correction.
                    if (StringUtils2.isBlank(nameText)) {
                        Toast.makeText(supplierActivity, "Ad yazın.", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject json = new JSONObject();
                        Object idValue;
                        Object id;
                        // The id is included only when the map exists and has a non-null "id". It
                        // is converted with BaseActivity.toNumber and cast to long.
                        if (supplier != null && (idValue = supplier.get("id")) != null) {
                            id = (long) BaseActivity.toNumber(idValue);
                        } else {
                            id = JSONObject.NULL;
                        }
                        JSONObject put = json.put("id", id).put("ad", StringUtils2.trim(firstField.getText().toString()).toString()).put("telefon", StringUtils2.trim(secondField.getText().toString()).toString()).put("eposta", StringUtils2.trim(thirdField.getText().toString()).toString());
                        // A delivery-days field that fails to parse is sent as 0.
                        Integer deliveryDays = Errors.parseIntOrNull(fourthField);
                        JSONObject withDays = put.put("teslim_gun", deliveryDays != null ? deliveryDays.intValue() : 0);
                        // Commas become dots, so "12,5" parses to 12.5. Text that fails to parse
                        // is sent as JSON null, unlike teslim_gun, which falls back to 0.
                        Object minAmount = NumberParser.toDoubleOrNull(StringUtils.replace(minAmountField.getText().toString(), ",", "."));
                        JSONObject withMinAmount = withDays.put("en_az_tutar", minAmount == null ? JSONObject.NULL : minAmount);
                        String brand = JsonUtils2.textOf(brandField);
                        Object brandValue;
                        // An empty brand is sent as JSON null instead of an empty string.
                        if (brand.length() == 0) {
                            brandValue = null;
                        } else {
                            brandValue = brand;
                        }
                        JSONObject payload = withMinAmount.put("bagli_firma", brandValue == null ? JSONObject.NULL : brandValue);
                        DialogListener dialogListener = new DialogListener(supplierDialog, (byte) 7);
                        // The action name, payload and success message go to invokeAction, and the
                        // DialogListener wrapped in the ResultHandler receives the supplier
                        // dialog.
                        supplierActivity.invokeAction("tedarikci_kaydet", payload, new ResultHandler("Tedarikçi kaydedildi.", supplierActivity, dialogListener, (byte) 28));
                    }
                    return;
            }
        } catch (JSONException e) {
            // sneakyThrow never returns. The throw keyword only lets the compiler see that this
            // branch ends.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception propagates unchanged
        // without being declared, with T inferred as RuntimeException at the call site.
        throw (T) thrown;
    }
}
