/*
 * Runs one of the order screen's menu actions, chosen by the kind byte. Kind 0 opens the firm
 * dialog and kind 1 builds a searchable customer dialog. Kind 2 builds a payment dialog with a
 * numeric keypad and state shared through holder objects. Kinds 3 and 4 refresh the lists, kind 3
 * after resetting the poll counter, and kind 5 starts a new order screen. Any other kind toggles
 * the table filter: it clears a selected table, or else offers a table picker. Every branch
 * returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class OrdersMenuAction implements Callable2 {
    public final byte kind;
    public final SiparislerActivity activity;

    public OrdersMenuAction(SiparislerActivity siparislerActivity, byte b) {
        this.kind = b;
        this.activity = siparislerActivity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                int i = SiparislerActivity.DEFAULT_MODE;
                String companyCode0 = this.activity.getCompanyCode();
                // The firm name comes from the "patron" preferences with an empty default, and the
                // next line turns a null into "" as well.
                String firmName = this.activity.getSharedPreferences("patron", 0).getString("firmaAdi", "");
                FirmDialogs.show(this.activity, companyCode0, firmName != null ? firmName : "", false);
                return ServiceFactory.TYPE_TWO;
            case 1:
                int i2 = SiparislerActivity.DEFAULT_MODE;
                SiparislerActivity siparislerActivity = this.activity;
                String companyCode = siparislerActivity.getCompanyCode();
                // Density turns dp into pixels. At density 2.0 the root padding is 32 px at the
                // sides and 16 px at the top.
                float density = siparislerActivity.getResources().getDisplayMetrics().density;
                Handler handler2 = new Handler(Looper.getMainLooper());
                LinearLayout rootLayout = new LinearLayout(siparislerActivity);
                rootLayout.setOrientation(1);
                int i3 = (int) (16.0f * density);
                rootLayout.setPadding(i3, (int) (8.0f * density), i3, 0);
                EditText editText = new EditText(siparislerActivity);
                editText.setHint("Ad ya da telefon");
                editText.setSingleLine();
                editText.setTextSize(16.0f);
                LinearLayout listLayout = new LinearLayout(siparislerActivity);
                listLayout.setOrientation(1);
                rootLayout.addView(editText);
                ScrollView scrollView = new ScrollView(siparislerActivity);
                scrollView.addView(listLayout);
                // The result list gets full width and 55% of the screen height, so a 2000 px tall
                // screen gives 1100 px.
                rootLayout.addView(scrollView, new LinearLayout.LayoutParams(-1, (int) (siparislerActivity.getResources().getDisplayMetrics().heightPixels * 0.55)));
                SerializableHolder serializableHolder2 = new SerializableHolder();
                // The action receives the holder, which is then pointed back at the action, so the
                // action can reach itself through the holder.
                InputDialogAction inputDialogAction = new InputDialogAction(siparislerActivity, companyCode, editText, listLayout, density, serializableHolder2);
                serializableHolder2.value = inputDialogAction;
                SerializableHolder serializableHolder3 = new SerializableHolder();
                // Each text change goes to this watcher, which is given the main-thread handler
                // and the holder with the search action.
                SearchTextWatcher searchTextWatcher = new SearchTextWatcher(serializableHolder3, handler2, serializableHolder2, (byte) 1);
                editText.addTextChangedListener(searchTextWatcher);
                ((Callable2) serializableHolder2.value).call();
                // The neutral button gets a null listener here. Its real listener is set after
                // show(), because getButton returns the button only once the dialog is shown, and
                // a listener set that way does not dismiss the dialog on click.
                AlertDialog show = new AlertDialog.Builder(siparislerActivity).setTitle("Müşteriler").setView(rootLayout).setPositiveButton("Kapat", null).setNeutralButton("＋ Yeni", null).show();
                show.getButton(-3).setOnClickListener(new NewCustomerClickListener(siparislerActivity, density, companyCode, serializableHolder2));
                return ServiceFactory.TYPE_TWO;
            case 2:
                int i7 = SiparislerActivity.DEFAULT_MODE;
                SiparislerActivity siparislerActivity2 = this.activity;
                LinearLayout linearLayout = new LinearLayout(siparislerActivity2);
                linearLayout.setOrientation(1);
                linearLayout.setPadding(40, 16, 40, 0);
                SerializableHolder serializableHolder4 = new SerializableHolder();
                // The two string holders start empty and, with the boolean ref, are shared by
                // every keypad button, the pay button and the registered callback.
                serializableHolder4.value = "";
                SerializableHolder serializableHolder5 = new SerializableHolder();
                serializableHolder5.value = "";
                BooleanRef primitiveHolder = new BooleanRef();
                TextView amountView = siparislerActivity2.createLabel("tutar", 22.0f, -7829368, true);
                // 8388613 is Gravity.END, so the amount sits on the right like a calculator
                // display.
                amountView.setGravity(8388613);
                amountView.setPadding(24, 16, 24, 16);
                amountView.setBackgroundColor(-723723);
                EditText editText4 = new EditText(siparislerActivity2);
                editText4.setHint("Açıklama (isteğe bağlı)");
                editText4.setSingleLine();
                editText4.setTextSize(15.0f);
                LinearLayout linearLayout2 = new LinearLayout(siparislerActivity2);
                linearLayout2.setOrientation(1);
                TextView messageView = BaseActivity.createLabelWithDefaults(siparislerActivity2, "", 13.0f, -4645860, false, 8);
                TextView payButton = siparislerActivity2.createLabel("Ödeme al", 18.0f, -1, true);
                payButton.setGravity(17);
                payButton.setPadding(0, 28, 0, 28);
                payButton.setBackgroundColor(-16484265);
                SerializableHolder serializableHolder6 = new SerializableHolder();
                // The payment method starts at the app default and is kept in a holder so the
                // buttons can change it.
                serializableHolder6.value = BaseActivity.DEFAULT_PAYMENT;
                linearLayout.addView(amountView);
                // The twelve keys are split into four rows of three: 7 8 9, 4 5 6, 1 2 3 and then
                // comma, 0 and backspace.
                Iterator it = CollectionUtils.chunked((Iterable) CollectionUtilsKt.listOf(new String[]{"7", "8", "9", "4", "5", "6", "1", "2", "3", ",", "0", "⌫"}), 3).iterator();
                while (it.hasNext()) {
                    LinearLayout linearLayout3 = new LinearLayout(siparislerActivity2);
                    linearLayout3.setOrientation(0);
                    Iterator it2 = ((List) it.next()).iterator();
                    while (it2.hasNext()) {
                        String str = (String) it2.next();
                        // Width 0 with weight 1 gives the three keys in a row equal shares. Each
                        // key gets its own OrderFormTask over the same shared holders and views.
                        linearLayout3.addView(siparislerActivity2.createButton(str, null, new OrderFormTask(str, serializableHolder4, amountView, linearLayout2, siparislerActivity2, serializableHolder6, payButton, primitiveHolder, serializableHolder5)), new LinearLayout.LayoutParams(0, -2, 1.0f));
                    }
                    linearLayout.addView(linearLayout3);
                }
                linearLayout.addView(editText4);
                linearLayout.addView(linearLayout2);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.topMargin = 12;
                linearLayout.addView(payButton, layoutParams);
                linearLayout.addView(messageView);
                AlertDialog.Builder builder = new AlertDialog.Builder(siparislerActivity2);
                ScrollView scrollView2 = new ScrollView(siparislerActivity2);
                scrollView2.addView(linearLayout);
                // create() rather than show() gives the dialog reference that the pay listener
                // needs, and the dialog is shown only after all wiring is done.
                AlertDialog show2 = builder.setView(scrollView2).setNegativeButton("Kapat", null).create();
                payButton.setOnClickListener(new ActionClickListener6(messageView, primitiveHolder, serializableHolder5, siparislerActivity2, serializableHolder4, editText4, amountView, linearLayout2, serializableHolder6, payButton, show2));
                siparislerActivity2.registerCallback(new FormActionTask(serializableHolder6, amountView, serializableHolder4, linearLayout2, siparislerActivity2, payButton, primitiveHolder, serializableHolder5, (byte) 4));
                // Draws the initial payment state once before the dialog appears.
                SiparislerActivity.updatePaymentMethod(amountView, serializableHolder4, linearLayout2, siparislerActivity2, serializableHolder6, payButton, primitiveHolder, serializableHolder5);
                show2.show();
                return ServiceFactory.TYPE_TWO;
            case 3:
                // The poll counter goes back to 0 before the refresh.
                this.activity.pollCounter = 0;
                this.activity.refreshLists();
                return ServiceFactory.TYPE_TWO;
            case 4:
                int i9 = SiparislerActivity.DEFAULT_MODE;
                this.activity.refreshLists();
                return ServiceFactory.TYPE_TWO;
            case 5:
                int i10 = SiparislerActivity.DEFAULT_MODE;
                // The new order screen receives the company code and a fixed title.
                this.activity.startActivity(new Intent(this.activity, SiparisKasasiActivity.class).putExtra("firmaKodu", this.activity.getCompanyCode()).putExtra("baslik", "Yeni sipariş"));
                return ServiceFactory.TYPE_TWO;
            default:
                // When a table is selected, this action only clears it and redraws; no dialog
                // opens.
                if (this.activity.selectedTableId != null) {
                    SiparislerActivity siparislerActivity3 = this.activity;
                    siparislerActivity3.selectedTableId = null;
                    siparislerActivity3.renderOrders();
                    return ServiceFactory.TYPE_TWO;
                }
                List<Map> visibleTables = this.activity.getVisibleTables();
                // The picker lists "Bütün siparişler" first and then one label per visible table
                // in the same order, so table n sits at item index n + 1.
                Collection singletonList = (Collection) CollectionUtilsKt.singletonList("Bütün siparişler");
                List arrayList = new ArrayList(CollectionUtils3.sizeOrDefault((Iterable) visibleTables));
                for (Map map : visibleTables) {
                    String areaName = BaseActivity.asStringOrNull(map.get("alan"));
                    // Labels read area · name · total. For area "Bahçe", name "5" and an account
                    // total of 120 the label is "Bahçe · 5 · " plus the formatted 120. With no
                    // area the prefix is dropped, and with no account map the label ends in " ·
                    // boş".
                    StringBuilder sb = new StringBuilder(areaName != null ? areaName.concat(" · ") : "");
                    sb.append(map.get("ad"));
                    Object accountValue = map.get("hesap");
                    Map account = accountValue instanceof Map ? (Map) accountValue : null;
                    String str2 = " · boş";
                    if (account != null) {
                        str2 = " · ".concat(BaseActivity.formatAmount(account.get("toplam")));
                    }
                    sb.append(str2);
                    arrayList.add(sb.toString());
                }
                List items = CollectionUtils.plus(singletonList, arrayList);
                AlertDialog.Builder title = new AlertDialog.Builder(this.activity).setTitle("Masa seç");
                SiparislerActivity siparislerActivity4 = this.activity;
                title.setItems((CharSequence[]) items.toArray(new String[0]), new DialogActionListener(siparislerActivity4, visibleTables, (byte) 14)).show();
                return ServiceFactory.TYPE_TWO;
        }
    }
}
