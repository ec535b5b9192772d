/*
 * Builds the body of an order dialog: a row of tab buttons for the selectable order types, with a
 * form for the selected type below it. Each call clears both layouts and rebuilds them from the
 * key in contextHolder, and every tab button is given the drawing callback kept in stateHolder.
 * Some keys choose their own layout: "degisim" hands the content to OrderDialogs.showOrderSearch,
 * "firma" builds a company form, and "iade" builds a refund cart with product search and cash or
 * card buttons. Any other key builds an item, customer and address form labelled from its matching
 * entry in items. Submitting is left to the attached listeners, which receive the dialog wrapped
 * in a DialogListener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.json.JSONObject;

public final class OrderFormBuilder implements Callable2 {
    /**
     * Must hold a Callable2 before call runs; a null here is reported under the name "ciz".
     */
    public final SerializableHolder stateHolder;
    public final LinearLayout contentLayout;
    /**
     * Holds the selected tab key, which is compared with each pair's first element and with the
     * literal keys "degisim", "firma" and "iade".
     */
    public final SerializableHolder contextHolder;
    public final Activity activity;
    public final String title;
    /**
     * The "iade" layout is built only when this is true; otherwise an "iade" key goes to the
     * generic form and needs a matching entry in items.
     */
    public final boolean allowReturns;
    public final String storeId;
    /**
     * Pair2 entries of key and button label, used for the tab row and searched by the generic
     * branch for the selected key.
     */
    public final ArrayList items;
    public final LinearLayout buttonRow;
    /**
     * Scales sizes for the tab buttons, e.g. at 2.0 a button gets a minimum height of 96 px, a
     * corner radius of 24 px and a 12 px end margin.
     */
    public final float density;
    public final AlertDialog dialog;

    public OrderFormBuilder(SerializableHolder stateHolder, LinearLayout contentLayout, SerializableHolder contextHolder, Activity activity, String title, boolean allowReturns, String storeId, ArrayList items, LinearLayout buttonRow, float density, AlertDialog dialog) {
        this.stateHolder = stateHolder;
        this.contentLayout = contentLayout;
        this.contextHolder = contextHolder;
        this.activity = activity;
        this.title = title;
        this.allowReturns = allowReturns;
        this.storeId = storeId;
        this.items = items;
        this.buttonRow = buttonRow;
        this.density = density;
        this.dialog = dialog;
    }

    @Override
    public final Object call() {
        try {
            Object state = stateHolder.value;
            // A missing callback is reported through DiffUtils.throwUninitialized, and the throw
            // null after it stops the method if that call returns.
            if (state == null) {
                DiffUtils.throwUninitialized("ciz");
                throw null;
            }
            Callable2 draw = (Callable2) state;
            LinearLayout buttonRow = this.buttonRow;
            // Cleared on every call, so redrawing replaces the buttons instead of adding new ones
            // beside them.
            buttonRow.removeAllViews();
            // Tabs appear only when there are two or more choices; with a single choice the row
            // stays empty and only the form is shown.
            if (items.size() >= 2) {
                for (Object element : (List) items) {
                    Pair2 pair = (Pair2) element;
                    String key = (String) pair.first;

                    String label = (String) pair.second;
                    Button button = new Button(activity);
                    button.setTextSize(13.0F);
                    button.setText(label);
                    button.setAllCaps(false);
                    button.setMinHeight((int) (48.0F * density));
                    // The button whose key equals the current selection gets one text and fill
                    // color, every other button gets another, so the selected tab stands out.
                    button.setTextColor(DiffUtils.safeEquals(key, contextHolder.value) ? -1 : -15198181);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(12.0F * density);
                    drawable.setColor(DiffUtils.safeEquals(key, contextHolder.value) ? -16484265 : -723723);
                    button.setBackground(drawable);
                    // Each button receives the selection holder, its own key and the drawing
                    // callback taken from stateHolder.
                    button.setOnClickListener(new ClickHandler2(contextHolder, key, draw));
                    // Width 0 with weight 1 splits the row evenly, e.g. three tabs take a third
                    // each before their end margins.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
                    params.setMarginEnd((int) (6.0F * density));
                    buttonRow.addView(button, params);
                }
            }

            LinearLayout content = contentLayout;
            // The form area is emptied before the branch for the selected key fills it.
            content.removeAllViews();
            if (DiffUtils.safeEquals(contextHolder.value, "degisim")) {
                // The whole "degisim" content is built by OrderDialogs, with a kind-2
                // DialogListener on the same dialog.
                OrderDialogs.showOrderSearch(activity, title, content, new DialogListener(dialog, (byte) 2));
            } else if (DiffUtils.safeEquals(contextHolder.value, "firma")) {
                DialogListener listener = new DialogListener(dialog, (byte) 3);
                Activity act = activity;
                // Re-read from the activity's resources here, not from the density field.
                float density = act.getResources().getDisplayMetrics().density;
                SerializableHolder companyHolder = new SerializableHolder();
                // The company name starts as an empty string and the destination as "biz";
                // phoneHolder starts null until the company row fills it.
                companyHolder.value = "";
                SerializableHolder phoneHolder = new SerializableHolder();
                SerializableHolder destHolder = new SerializableHolder();
                destHolder.value = "biz";
                EditText phoneField = OrderDialogs.createInputField(act, "Telefon", 3);
                EditText addressField = OrderDialogs.createInputField(act, "Firman\u0131n adresi", 1);
                // The row's handlers share companyHolder and phoneHolder with the phone and
                // address fields, so a choice made in the row can affect those fields.
                LinearLayout companyRow = FormRowFactory.createRow(act, title, "Firma ad\u0131", "", new Executor2(companyHolder, phoneHolder, (byte) 23), true, new ResultHandler3(phoneHolder, companyHolder, phoneField, addressField, (byte) 5));
                EditText itemsField = OrderDialogs.createInputField(act, "Al\u0131nacaklar (\u00f6r. 10 koli su, 5 kg k\u0131yma)", 131073);
                itemsField.setMinLines(2);
                LinearLayout chips = new LinearLayout(act);
                chips.setOrientation(LinearLayout.HORIZONTAL);
                // The chip row is filled by renderCourierButtons, which is handed destHolder with
                // its starting value "biz".
                OrderDialogs.renderCourierButtons(chips, act, destHolder, density);
                TextView errorLabel = new TextView(act);
                errorLabel.setTextColor(-4645860);
                // The error label starts hidden.
                errorLabel.setVisibility(View.GONE);
                Button submitBtn = new Button(act);
                submitBtn.setText("Sipari\u015fi ver");
                submitBtn.setAllCaps(false);
                Locale locale = BaseActivity.LOCALE;
                ButtonStyler.styleButton(submitBtn, -16484265);
                // Views are added in the order of this list.
                for (View child : (List<View>) CollectionUtilsKt.listOf(new View[]{companyRow, phoneField, addressField, itemsField, chips, errorLabel, submitBtn})) content.addView(child);
                // The submit listener receives every field, holder and label of this form,
                // together with the kind-3 dialog listener.
                submitBtn.setOnClickListener(new ActionClickListener6(itemsField, addressField, companyHolder, destHolder, submitBtn, title, phoneHolder, phoneField, errorLabel, act, listener));
            } else if (allowReturns && DiffUtils.safeEquals(contextHolder.value, "iade")) {
                DialogListener listener = new DialogListener(dialog, (byte) 4);
                // One products list is shared by the cart renderer, the search watcher, the editor
                // handler and both payment listeners, so a change made by one is seen by the
                // others.
                ArrayList products = new ArrayList();
                SerializableHolder refundHolder = new SerializableHolder();
                // Starts as an empty list and is later filled by the kind-0 ProductListConsumer
                // with the "kasa_urunleri" response.
                refundHolder.value = EmptyList.INSTANCE;
                Activity ctx = activity;
                Activity act = ctx;
                float density = activity.getResources().getDisplayMetrics().density;
                EditText searchField = new EditText(ctx);
                searchField.setHint("Barkod okutun ya da \u00fcr\u00fcn ad\u0131 yaz\u0131n");
                searchField.setSingleLine();
                searchField.setTextSize(17.0F);
                searchField.setImeOptions(EditorInfo.IME_ACTION_DONE);
                LinearLayout chips = JsonUtils2.linearLayout(ctx, LinearLayout.VERTICAL);
                LinearLayout productContainer = JsonUtils2.linearLayout(ctx, LinearLayout.VERTICAL);
                TextView totalLabel = new TextView(ctx);
                totalLabel.setTextSize(17.0F);
                totalLabel.setTypeface(totalLabel.getTypeface(), Typeface.BOLD);
                TextView statusLabel = new TextView(ctx);
                statusLabel.setTextColor(-4645860);
                statusLabel.setVisibility(View.GONE);
                Button cashBtn = new Button(ctx);
                cashBtn.setText("Nakit iade");
                cashBtn.setAllCaps(false);
                Locale locale = BaseActivity.LOCALE;
                ButtonStyler.styleButton(cashBtn, -16484265);
                Button cardBtn = new Button(ctx);
                cardBtn.setText("Kart iade");
                cardBtn.setAllCaps(false);
                ButtonStyler.styleButton(cardBtn, -14856488);
                SerializableHolder drawHolder = new SerializableHolder();
                // The renderer is stored in drawHolder and also given drawHolder itself; the
                // watcher, the editor handler and the payment listeners get the same holder.
                drawHolder.value = new CartRenderer(productContainer, products, act, totalLabel, cashBtn, cardBtn, density, drawHolder);
                final ProductSearchWatcher watcher = new ProductSearchWatcher(chips, refundHolder, ctx, density, products, searchField, statusLabel, drawHolder);
                searchField.addTextChangedListener(watcher);
                final EditorActionHandler editorHandler = new EditorActionHandler(searchField, refundHolder, title, products, statusLabel, drawHolder);
                searchField.setOnEditorActionListener(editorHandler);
                Button cash = cashBtn;
                Button card = cardBtn;
                // The trailing byte picks the payment kind: 0 for the cash button, 1 for the card
                // button; both listeners get both buttons.
                cash.setOnClickListener(new PaymentOptionClickListener(cash, card, title, products, act, storeId, listener, statusLabel, drawHolder, (byte) 0));
                card.setOnClickListener(new PaymentOptionClickListener(cash, card, title, products, act, storeId, listener, statusLabel, drawHolder, (byte) 1));
                content.addView(searchField);
                content.addView(chips);
                content.addView(productContainer);
                content.addView(totalLabel);
                content.addView(statusLabel);
                LinearLayout btnRow = new LinearLayout(act);
                btnRow.setOrientation(LinearLayout.HORIZONTAL);
                // Both payment buttons use weight 1 with width 0, so they share the row equally.
                btnRow.addView(cashBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                btnRow.addView(cardBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                content.addView(btnRow);
                // The cart is drawn once straight away, before any product list has arrived.
                Object ref = drawHolder.value;
                if (ref == null) {
                    DiffUtils.throwUninitialized("ciz");
                    throw null;
                }
                ((Callable2) ref).call();
                // JSONObject.put can throw the checked JSONException, which the catch below passes
                // on unchanged.
                JSONObject body = new JSONObject().put("f", title);
                // The request's result is used only through the success consumer; no failure
                // handler is attached.
                ApiClient3.post("kasa_urunleri", body).addOnSuccess(new ProductListConsumer(refundHolder, (byte) 0));
            } else {
                String orderType = (String) contextHolder.value;
                // Linear search for the first pair whose key equals the selection, e.g. items [(a,
                // A), (depozito, Depozito)] with selection "depozito" gives label "Depozito"; with
                // no match it throws NoSuchElementException.
                int count = items.size();
                int index = 0;
                Pair2 pair;
                do {
                    if (index >= count) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object element = items.get(index);
                    index++;
                    pair = (Pair2) element;
                } while (!DiffUtils.safeEquals(pair.first, contextHolder.value));
                String label = (String) pair.second;
                DialogListener listener = new DialogListener(dialog, (byte) 5);
                // Only "depozito" gets a different hint for the item field; every other key gets
                // the same one.
                String field1Label = DiffUtils.safeEquals(orderType, "depozito") ? "Al\u0131nacak (\u00f6r. damacana, t\u00fcp)" : "Al\u0131nacak \u00fcr\u00fcn";
                Activity ctx = activity;
                EditText itemField = new EditText(ctx);
                itemField.setHint((CharSequence) field1Label);
                itemField.setInputType(InputType.TYPE_CLASS_TEXT);
                itemField.setTextSize(16.0F);
                SerializableHolder customerName = new SerializableHolder();
                customerName.value = "";
                EditText phoneField = new EditText(ctx);
                phoneField.setHint("Telefon");
                phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
                phoneField.setTextSize(16.0F);
                EditText addressField = new EditText(ctx);
                addressField.setHint("Al\u0131nacak adres");
                addressField.setInputType(InputType.TYPE_CLASS_TEXT);
                addressField.setTextSize(16.0F);
                Activity act = ctx;
                // The customer row writes the chosen name into customerName through FieldSetter,
                // and its Executor2 is given the phone and address fields.
                LinearLayout customerRow = FormRowFactory.createRow(act, title, "M\u00fc\u015fteri ad\u0131", "", new FieldSetter(customerName, (byte) 2), false, new Executor2(phoneField, addressField, (byte) 24));
                TextView errorLabel = new TextView(ctx);
                errorLabel.setTextColor(-4645860);
                errorLabel.setVisibility(View.GONE);
                Button submitBtn = new Button(ctx);
                submitBtn.setText("Kurye g\u00f6ndersin");
                submitBtn.setAllCaps(false);
                Locale locale = BaseActivity.LOCALE;
                ButtonStyler.styleButton(submitBtn, -16484265);
                for (View child : (List<View>) CollectionUtilsKt.listOf(new View[]{itemField, customerRow, phoneField, addressField, errorLabel, submitBtn})) content.addView(child);
                // The submit listener receives the label of the selected pair along with the
                // fields, holders and the kind-5 dialog listener.
                submitBtn.setOnClickListener(new SubmitOrderClickListener(itemField, addressField, errorLabel, submitBtn, ctx, title, customerName, phoneField, label, listener));
            }
            // The same value is returned for every branch.
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown as the same object, because call declares
            // no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable is thrown and the
        // method never returns normally.
        throw (T) thrown;
    }
}
