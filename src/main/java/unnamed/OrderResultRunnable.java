/*
 * Finishes a completed sale on an OzetActivity screen. It reads the sale id, total, line items,
 * discount, time and extra fee from the result map, and prints a receipt through ReceiptPrinter
 * when that is forced or enabled in preferences. It then resets the cart and payment fields on the
 * activity and builds a status message. Finally it redraws the cart and, on layouts that are not
 * tablets, selects the cart tab and shows a toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.OzetActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public final class OrderResultRunnable implements Runnable {
    public final OzetActivity activity;
    public final Object data;
    public final boolean autoPrint;
    public final String reportName;

    public OrderResultRunnable(OzetActivity ozetActivity, Object obj, boolean autoPrint, String reportName) {
        this.activity = ozetActivity;
        this.data = obj;
        this.autoPrint = autoPrint;
        this.reportName = reportName;
    }

    @Override
    public final void run() {
        Map labels = OzetActivity.sourceLabels;
        OzetActivity activity = this.activity;
        // Does nothing once the activity is finishing.
        if (!activity.isFinishing()) {
            Map map = this.data instanceof Map ? (Map) this.data : null;
            SoundSettings.INSTANCE.playEvent(activity, "kasaSatis");
            // The id goes through a double and is truncated to a long.
            long uid = (long) BaseActivity.toDouble(map != null ? map.get("") : null);
            double total = BaseActivity.toDouble(map != null ? map.get("toplam") : null);
            boolean should;
            // Printing is forced when autoPrint is set; otherwise it follows the "otomatik"
            // preference, which defaults to false.
            if (!this.autoPrint) {
                Locale locale = ReceiptPrinter.locale;
                should = activity.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("otomatik", false);
            } else {
                should = true;
            }
            String reportName = this.reportName;
            if (should) {
                ArrayList cartItems = BaseActivity.toList(map != null ? map.get("kalemler") : null);
                ArrayList lineItems = new ArrayList<>(CollectionUtils3.sizeOrDefault(cartItems));
                for (Object entry : cartItems) {
                    Map item = (Map) entry;
                    String selectedName = String.valueOf(item.get(""));
                    double amount = BaseActivity.toDouble(item.get("adet"));
                    double price = BaseActivity.toDouble(item.get("fiyat"));
                    lineItems.add(new LineItem(selectedName, amount, price));
                }
                // A separate list, so the discount line below is added to the receipt only and not
                // to lineItems.
                ArrayList receiptItems = new ArrayList<>(lineItems);
                // A positive discount adds a line of quantity 1 priced at the negated discount, so
                // a discount of 5.0 becomes a line at -5.0.
                if (BaseActivity.toDouble(map != null ? map.get("indirim") : null) > 0.0) {
                    receiptItems.add(new LineItem("\u0130ndirim", 1.0, -(BaseActivity.toDouble(map != null ? map.get("indirim") : null))));
                }
                Locale receiptLocale = ReceiptPrinter.locale;
                String companyName = activity.getSharedPreferences("patron", Context.MODE_PRIVATE).getString("firmaAdi", "");
                long saleTime = (long) BaseActivity.toDouble(map != null ? map.get("zaman") : null);
                // A sale time of 0 or less is replaced with the current time, and a null company
                // name becomes empty.
                ReceiptPrinter.printReceipt(activity, new ReceiptData(companyName == null ? "" : companyName, String.valueOf((long) uid), saleTime > 0L ? saleTime : System.currentTimeMillis(), "Kasa", receiptItems, total, reportName, BaseActivity.toDouble(map != null ? map.get("ekUcret") : null), 1792));
            }
            // Runs whether or not a receipt was printed: the id and total are kept as the last
            // sale before the cart, fee, discount, selection and barcode input are cleared.
            activity.lastSale = new Pair2(uid, total);
            activity.cart.clear();
            activity.extraFee = 0.0;
            activity.discount = 0.0;
            activity.selectedIndex = null;
            activity.barcodeBuffer = "";
            LoyaltyPanel cashRegister = activity.cashRegister;
            if (cashRegister != null) {
                cashRegister.reset();
            }
            activity.isPaying = false;
            Pair2 statusPair = new Pair2("" + uid + "" + String.format(new Locale("", ""), "", total) + "" + reportName + (should ? "" : ""), false);
            activity.statusMessage = statusPair;
            activity.renderCart();
            if (!activity.isTablet()) {
                FloatingPanel cartTab = activity.cartTab;
                if (cartTab != null) {
                    cartTab.select();
                }
                // The toast shows the first element of the status pair set just above.
                Toast.makeText(activity, activity.statusMessage != null ? (String) activity.statusMessage.first : null, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
