/*
 * Runs one action of the order checkout screen each time call() is invoked, chosen by the action
 * code fixed at construction. Most codes change a field of the shared activity and then redraw the
 * affected part through renderCart, renderTopBar, renderMessages or renderProducts, so each state
 * change is paired with its render call. Others open dialogs, other screens, the speech recognizer
 * or print options. Code 7 returns the activity's item JSON instead of UnitValue.INSTANCE. The
 * table picker, code 2, the checkout dialog and the confirm dialog do nothing while the activity
 * is saving.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MutfakActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.RezerveActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class KasaActionHandler implements Callable2 {

    /**
     * Selects the branch in call(). Codes outside 0 to 27 fall to the default branch, which clears
     * the product group filter.
     */
    public final byte action;

    public final SiparisKasasiActivity activity;

    public KasaActionHandler(SiparisKasasiActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        switch (this.action) {
            case 0: {
                this.activity.orderType = "masa";
                this.activity.renderCart();
                return UnitValue.INSTANCE;
            }
            case 1: {
                if (!this.activity.isSaving) {
                    String current = this.activity.selectedTable;
                    // Tables are ordered by the first comparator, with ties broken by the second.
                    // This same sorted list goes to the click listener, and the dialog rows are
                    // built from it in order after one header entry, so option i (for i of 1 or
                    // more) was built from sorted.get(i - 1). For example, option 2 shows
                    // sorted.get(1).
                    List<TableEntry> sorted = CollectionUtils.sortedWith(
                            (Iterable) this.activity.tables,
                            ComparatorUtils.combine(new MessageFormatter((byte) 3), new MessageFormatter((byte) 4))
                    );
                    // The header is always option 0, the entry for saving without picking a table.
                    Collection header = (Collection) CollectionUtilsKt.singletonList("Masa seçmeden kaydet");

                    List<String> rows = new ArrayList<>(ListUtils.sizeOrDefault(sorted));
                    for (TableEntry t : sorted) {
                        String prefix = t.area;
                        // Each row starts with the table's area when one is set, followed by the
                        // table name and then the open total, but only if the total is not null.
                        StringBuilder sb = new StringBuilder(prefix != null ? prefix.concat("") : "");
                        sb.append(t.name);
                        Number amount = t.openTotal;
                        String amountText;
                        if (amount != null) {
                            double amt = amount.doubleValue();
                            amountText = "".concat(String.format(new Locale("", ""), "", Arrays.copyOf(new Object[]{amt}, 1)));
                        } else {
                            amountText = "";
                        }
                        sb.append(amountText).append(DiffUtils.safeEquals(String.valueOf(t.id), current) ? "" : "");
                        rows.add(sb.toString());
                    }
                    // The header stays first, followed by the table rows in sorted order, which
                    // keeps the index offset described above.
                    ArrayList options = CollectionUtils.plus(header, rows);

                    new AlertDialog.Builder(this.activity)
                            .setTitle("")
                            .setItems((String[]) options.toArray(new String[0]), new SiparisKasasiClickListener(this.activity, sorted, (byte) 1))
                            .setNegativeButton("Vazgeç", null)
                            .show();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                if (!this.activity.isSaving) {
                    // Switches to a reservation on a table order and collapses the save panel
                    // before redrawing the cart.
                    this.activity.isReservation = true;
                    this.activity.orderType = "masa";
                    this.activity.isSaveExpanded = false;
                    this.activity.renderCart();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                final SiparisKasasiActivity a = this.activity;
                // Unlike most cases this one breaks out instead of returning. Both the saving
                // check and the normal path reach the final return after the switch.
                if (a.isSaving) break;

                // sent and selected are mutable holders handed to both the send button's listener
                // and buildPaymentChoices, so both work on the same values.
                BooleanRef sent = new BooleanRef();
                SerializableHolder selected = new SerializableHolder();
                String first = (String) CollectionUtils.first(a.paymentOptions);
                // first payment option, cash by default
                selected.value = first == null ? "Nakit" : first;

                // Dialog body, top to bottom: total, name and phone row, payment row, address,
                // note, change row, change text and the send button.
                LinearLayout column = new LinearLayout(a);
                column.setOrientation(LinearLayout.VERTICAL);
                column.setPadding(a.dp(16), a.dp(8), a.dp(16), 0);

                // the name row also finds saved customers; its fields run through SiparisKasasiCallback 7-10
                LinearLayout customerRow = FormRowFactory.createRow(a, a.getCompanyCode(), "", a.customerName,
                        new SiparisKasasiCallback(a, (byte) 7), false, new SiparisKasasiCallback(a, (byte) 8));
                // The cast assumes FormRowFactory puts the name field as the row's first child.
                EditText customerName = (EditText) customerRow.getChildAt(0);
                customerName.setTextSize(16.0f);

                EditText customerPhone = new EditText(a);
                customerPhone.setHint("Telefon");
                customerPhone.setText(a.customerPhone);
                customerPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                customerPhone.setSingleLine();
                customerPhone.setTextSize(16.0f);
                // Phone and note edits reach the activity as the user types, through callbacks 9
                // and 10. The address field has no watcher here.
                customerPhone.addTextChangedListener(new StringChangeWatcher(new SiparisKasasiCallback(a, (byte) 9), (byte) 0));

                EditText address = new EditText(a);
                address.setHint("Adres");
                address.setText(a.customerAddress);
                address.setTextSize(16.0f);
                address.setMaxLines(3);

                EditText notes = new EditText(a);
                notes.setHint("");
                notes.setText(a.kitchenNote);
                notes.setTextSize(16.0f);
                notes.setMaxLines(3);
                notes.addTextChangedListener(new StringChangeWatcher(new SiparisKasasiCallback(a, (byte) 10), (byte) 0));
                // Stored on the activity so code outside this method can reach the same EditText
                // instances.
                a.nameInput = customerName;
                a.phoneInput = customerPhone;
                a.addressInput = address;

                LinearLayout paymentRow = new LinearLayout(a);
                paymentRow.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout changeRow = new LinearLayout(a);
                changeRow.setOrientation(LinearLayout.VERTICAL);

                TextView change = BaseActivity.createTextView(a, "", 13.0f, -4645860, false, 8);

                // The send button is kept in a holder because buildPaymentChoices takes the holder
                // rather than the view.
                SerializableHolder gonder = new SerializableHolder();
                gonder.value = a.createButton("", -2525434, -1, 18.0f, new ActivityStaticTask((byte) 26));

                // The total is computed once, when the dialog is built. Nothing in this method
                // refreshes it afterwards.
                Object[] calc = new Object[]{a.calculateTotal()};
                String totalStr = "".concat(String.format(new Locale("", ""), "", Arrays.copyOf(calc, 1)));
                column.addView(BaseActivity.createTextView(a, totalStr, 17.0f, 0, true, 4));

                LinearLayout nameRow = new LinearLayout(a);
                nameRow.setOrientation(LinearLayout.HORIZONTAL);
                // A width of 0 with weight 1 on both children splits the row evenly between the
                // name and the phone field.
                nameRow.addView(customerRow, new LinearLayout.LayoutParams(0, -2, 1.0f));
                nameRow.addView(customerPhone, new LinearLayout.LayoutParams(0, -2, 1.0f));
                column.addView(nameRow);

                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
                LinearLayout.LayoutParams paymentRowLp = new LinearLayout.LayoutParams(-1, -2);
                paymentRowLp.topMargin = a.dp(6);
                column.addView(paymentRow, paymentRowLp);

                column.addView(address);
                column.addView(notes);
                column.addView(changeRow);
                column.addView(change);

                Object gonderValue = gonder.value;
                if (gonderValue == null) {
                    DiffUtils.throwUninitialized("gonder");
                    throw null;
                }
                TextView gonderView = (TextView) gonderValue;
                // Full-width send button, 52 dp tall, with 8 dp of margin above and below.
                LinearLayout.LayoutParams gonderLp = new LinearLayout.LayoutParams(-1, a.dp(52));
                gonderLp.topMargin = a.dp(8);
                gonderLp.bottomMargin = a.dp(8);
                column.addView(gonderView, gonderLp);

                AlertDialog.Builder builder = new AlertDialog.Builder(a);
                ScrollView scroll = new ScrollView(a);
                scroll.addView(column);

                // The dialog has to exist before the send listener is built, because
                // FormClickListener takes it along with every input and holder.
                AlertDialog dialog = builder.setView(scroll)
                        .setNegativeButton("Vazgeç", null)
                        .create();

                Object gonderValue2 = gonder.value;
                if (gonderValue2 == null) {
                    DiffUtils.throwUninitialized("gonder");
                    throw null;
                }
                ((TextView) gonderValue2).setOnClickListener(new FormClickListener(sent, address, change, a, customerName, customerPhone, notes, selected, dialog));

                // Payment choice buttons are added after the send listener is attached. They fill
                // paymentRow and changeRow, which are already placed in the column.
                SiparisKasasiActivity.buildPaymentChoices(paymentRow, a, sent, address, changeRow, gonder, selected);
                dialog.show();
                break;
            }
            case 4: {
                // Clears the order type set to masa by codes 0 and 2.
                this.activity.orderType = "";
                this.activity.renderCart();
                return UnitValue.INSTANCE;
            }
            case 5: {
                this.activity.isReservation = false;
                this.activity.renderCart();
                return UnitValue.INSTANCE;
            }
            case 6: {
                // Drops the extra fee to zero before redrawing the cart.
                this.activity.extraFee = 0.0d;
                this.activity.renderCart();
                return UnitValue.INSTANCE;
            }
            case 7: {
                // The only code whose result is not UnitValue.INSTANCE.
                return this.activity.buildItemsJson();
            }
            case 8: {
                // The confirm dialog opens only when the submit state is enabled and no save is
                // running.
                if ((Boolean) this.activity.getSubmitState().enabled && !this.activity.isSaving) {
                    SiparisKasasiActivity.showDialog(this.activity, 3);
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                // Clearing the table affects both the top bar and the cart, so both are redrawn.
                this.activity.selectedTable = "";
                this.activity.renderTopBar();
                this.activity.renderCart();
                return UnitValue.INSTANCE;
            }
            case 10: {
                // Each call flips the save panel between expanded and collapsed.
                this.activity.isSaveExpanded = !this.activity.isSaveExpanded;
                this.activity.renderCart();
                return UnitValue.INSTANCE;
            }
            case 11: {
                this.activity.finish();
                return UnitValue.INSTANCE;
            }
            case 12: {
                // openSoundSettings
                SiparisKasasiActivity a12 = this.activity;
                {
                    SoundSettings s = SoundSettings.INSTANCE;
                    SoundSettings.showSoundSettingsDialog(a12, CollectionUtilsKt.singletonList("siparis"));
                    return UnitValue.INSTANCE;
                }
            }
            case 13: {
                // Each call flips isDirty. When it is true the system bars are hidden, and when it
                // is false they are shown.
                this.activity.isDirty = !this.activity.isDirty;
                // API 30 and up use WindowInsetsController, while older levels set decor-view
                // flags. If the controller is null, the flag still flips but the bars stay as they
                // were.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsController controller = this.activity.getWindow().getInsetsController();
                    if (controller != null) {
                        if (this.activity.isDirty) {
                            WindowInsetsHelper.setSystemBarsBehavior(controller);
                            controller.hide(WindowInsets.Type.systemBars());
                        } else {
                            controller.show(WindowInsets.Type.systemBars());
                        }
                    }
                } else {
                    View decorView = this.activity.getWindow().getDecorView();
                    // Sticky immersive mode keeps the bars hidden: a swipe shows them only
                    // briefly.
                    int flags = this.activity.isDirty
                            ? (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                            : View.SYSTEM_UI_FLAG_VISIBLE;
                    //noinspection deprecation
                    decorView.setSystemUiVisibility(flags);
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                // openOrders
                SiparisKasasiActivity a14 = this.activity;
                {
                    a14.openScreen(SiparislerActivity.class, "Kasa");
                    return UnitValue.INSTANCE;
                }
            }
            case 15: {
                // openCart
                SiparisKasasiActivity a15 = this.activity;
                {
                    a15.placeCartPanel();
                    return UnitValue.INSTANCE;
                }
            }
            case 16: {
                // openReservations
                SiparisKasasiActivity a16 = this.activity;
                {
                    a16.openScreen(RezerveActivity.class, "Rezerve");
                    return UnitValue.INSTANCE;
                }
            }
            case 17: {
                // openKitchen
                SiparisKasasiActivity a17 = this.activity;
                {
                    a17.openScreen(MutfakActivity.class, "Mutfak");
                    return UnitValue.INSTANCE;
                }
            }
            case 18: {
                // openSummary
                SiparisKasasiActivity a18 = this.activity;
                {
                    // The summary travels as an extra, and ozet set to true opens the summary
                    // screen in its summary form.
                    a18.startActivity(new Intent(a18, OzetActivity.class)
                            .putExtra("", a18.getSummary())
                            .putExtra("baslik", "")
                            .putExtra("ozet", true));
                    return UnitValue.INSTANCE;
                }
            }
            case 19: {
                // openVoice
                SiparisKasasiActivity a19 = this.activity;
                {
                    // Asks for free-form speech recognition with a spoken-order prompt. The result
                    // comes back through the activity's resultLauncher.
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH")
                            .putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                            .putExtra("android.speech.extra.LANGUAGE", "")
                            .putExtra("android.speech.extra.PROMPT", "Sipariş söyleyin (ör. 2 lahmacun 1 ayran)");
                    try {
                        a19.resultLauncher.launch(intent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(a19, "", Toast.LENGTH_SHORT).show();
                    }
                    return UnitValue.INSTANCE;
                }
            }
            case 20: {
                // printReceipt
                SiparisKasasiActivity a20 = this.activity;
                {
                    ReceiptPrinter.showPrintOptions(a20);
                    return UnitValue.INSTANCE;
                }
            }
            case 21: {
                // clearError
                SiparisKasasiActivity a21 = this.activity;
                {
                    a21.error = null;
                    a21.renderMessages();
                    return UnitValue.INSTANCE;
                }
            }
            case 22: {
                // pickDate
                SiparisKasasiActivity a22 = this.activity;
                {
                    DateSetHandler handler = new DateSetHandler(a22, (byte) 3);
                    // The picker opens on the current reservation date. Calendar.MONTH is
                    // zero-based, matching what DatePickerDialog expects. DateSetHandler mode 3
                    // receives the chosen date.
                    Calendar cal = a22.reservationTime;
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dp = new DatePickerDialog(a22, handler, year, month, day);
                    dp.show();
                    return UnitValue.INSTANCE;
                }
            }
            case 23: {
                // decGuest
                SiparisKasasiActivity a23 = this.activity;
                {
                    // Never drops below 1. For example, with 1 guest, max(1, 0) keeps the count at
                    // 1.
                    a23.guestCount = Math.max(1, a23.guestCount - 1);
                    a23.renderCart();
                    return UnitValue.INSTANCE;
                }
            }
            case 24: {
                // incGuest
                SiparisKasasiActivity a24 = this.activity;
                {
                    // Never rises above 50. For example, with 50 guests, min(50, 51) keeps the
                    // count at 50.
                    a24.guestCount = Math.min(50, a24.guestCount + 1);
                    a24.renderCart();
                    return UnitValue.INSTANCE;
                }
            }
            case 25: {
                // clearError
                SiparisKasasiActivity a25 = this.activity;
                {
                    // Behaves exactly like code 21: the error is cleared and the messages are
                    // redrawn.
                    a25.error = null;
                    a25.renderMessages();
                    return UnitValue.INSTANCE;
                }
            }
            case 26: {
                // clearSheet
                this.activity.sheet = null;
                return UnitValue.INSTANCE;
            }
            case 27: {
                // openCart
                SiparisKasasiActivity a26 = this.activity;
                {
                    // Behaves exactly like code 15.
                    a26.placeCartPanel();
                    return UnitValue.INSTANCE;
                }
            }
            default: {
                // Reached by any code not listed above. It clears the product group filter and
                // redraws the product list.
                this.activity.selectedGroup = null;
                this.activity.renderProducts();
                return UnitValue.INSTANCE;
            }
        }
        // Reached only by code 3.
        return UnitValue.INSTANCE;
    }
}
