/*
 * Applies a server result to StokTelefonKaydiActivity on the UI thread and does nothing if the
 * activity is finishing. In both modes data is read as a Map whose "satirlar" list is filtered to
 * Map rows, and anything else counts as no rows. Mode 0 rebuilds activity.savedList with one
 * badge-and-text row per entry and shows a summary. Any other mode clears the input text and the
 * list and stops listening. It then reports how many rows lack a "stokId", shows a toast and sets
 * RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.StokTelefonKaydiActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// mode 0: ayrıştırılan satırları listeler; diğer: kayıt sonrası ekranı temizler.
public final class StockPhoneUiUpdate implements Runnable {

    /**
     * Expected to be a Map. Any other value, including null, is treated as a result with no rows.
     */
    public final Object data;

    public final byte mode;
    public StockPhoneUiUpdate(StokTelefonKaydiActivity activity, Object data, byte mode) {this.mode = mode;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void run() {
        List emptyList = EmptyList.INSTANCE;
        switch (mode){
            case 0:
                {
                    if (activity.isFinishing()) {
                        return;
                    }
                    Map result = data instanceof Map ? (Map) data : null;
                    // savedList must be initialized before this runs. Otherwise throwUninitialized
                    // is called with "liste".
                    ViewGroup view = activity.savedList;
                    if (view == null) {
                        DiffUtils.throwUninitialized("liste");
                        throw null;
                    }
                    // The list is cleared first so a new result replaces the previous rows instead
                    // of appending to them.
                    view.removeAllViews();
                    Object rowsValue = result != null ? result.get("satirlar") : null;
                    List rowList = rowsValue instanceof List ? (List) rowsValue : null;
                    // A missing or non-list "satirlar" falls back to the empty list, and non-Map
                    // elements are skipped, so rows holds only Maps.
                    Iterable rowSource = rowList != null ? rowList : emptyList;
                    ArrayList rows = new ArrayList<>();
                    for (Object element : rowSource) {
                        if (element instanceof Map) {
                            rows.add(element);
                        }
                    }
                    String summary;
                    if (rows.isEmpty()) {
                        summary = "Satır çıkmadı; yazıyı düzeltin.";
                    } else {
                        // Example: 3 rows and a "satinAlma" map whose "cariAd" is "A" give "3
                        // satır · A siparişine bağlanacak". With no "cariAd" it is just "3 satır".
                        StringBuilder summaryBuilder = new StringBuilder().append(rows.size()).append(" satır");
                        Object purchaseValue = result != null ? result.get("satinAlma") : null;
                        Map purchase = purchaseValue instanceof Map ? (Map) purchaseValue : null;
                        Object accountName;
                        String orderNote;
                        if (purchase != null && (accountName = purchase.get("cariAd")) != null) {
                            orderNote = " · " + accountName + " siparişine bağlanacak";
                        } else {
                            orderNote = "";
                        }
                        summary = summaryBuilder.append(orderNote).toString();
                    }
                    activity.showInfo(summary, false);
                    for (Object element : rows) {
                        Map row = (Map) element;
                        Object statusValue = row.get("durum");
                        String status = statusValue instanceof String ? (String) statusValue : null;
                        // A row without a string "durum" is treated as "geldi" when looking up its
                        // badge.
                        if (status == null) { status = "geldi"; }
                        LinearLayout rowLayout = new LinearLayout(activity);
                        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
                        rowLayout.setPadding(0, activity.dp(4), 0, activity.dp(4));
                        // A status absent from statusLabels falls back to a gray "?" badge, so
                        // unknown values still render.
                        Pair2 statusLabel = (Pair2) StokTelefonKaydiActivity.statusLabels.get(status);
                        if (statusLabel == null) {
                            statusLabel = new Pair2("?", (Integer) Color.GRAY);
                        }
                        String label = (String) statusLabel.first;
                        int color = ((Number) statusLabel.second).intValue();
                        // -1 is the ARGB int 0xFFFFFFFF, opaque white, drawn on the status-colored
                        // rounded background.
                        TextView badge = activity.createText(label, 12F, -1, true);
                        badge.setPadding(activity.dp(8), activity.dp(2), activity.dp(8), activity.dp(2));
                        badge.setBackground(activity.roundedBackground(color, 6));
                        rowLayout.addView(badge);
                        Object amountValue = row.get("miktar");
                        Number amountNumber = amountValue instanceof Number ? (Number) amountValue : null;
                        // Formats with the Turkish locale, so 1234.5 becomes "1.234,5". A
                        // non-numeric "miktar" becomes an empty string.
                        String amount = amountNumber != null ? NumberFormat.getInstance(new Locale("tr")).format(amountNumber) : null;
                        if (amount == null) { amount = ""; }
                        Object unitValue = row.get("birim");
                        String unit = unitValue instanceof String ? (String) unitValue : null;
                        if (unit == null) {
                            unit = "";
                        }
                        Object nameValue = row.get("ad");
                        String name = nameValue instanceof String ? (String) nameValue : null;
                        if (name == null) {
                            name = "";
                        }
                        // Empty parts are dropped before joining with single spaces. For example
                        // amount "2", unit "" and name "kablo" give "2 kablo", not "2  kablo".
                        Iterable parts = (Iterable) ListUtils.listOf(new String[] { amount, unit, name });
                        ArrayList nonEmptyParts = new ArrayList<>();
                        for (Object part : parts) {
                            if (((String) part).length() > 0) {
                                nonEmptyParts.add(part);
                            }
                        }
                        String joined = CollectionUtils.joinToString(nonEmptyParts, " ", null, 62);
                        Object stockNameValue = row.get("stokAd");
                        String stockName = stockNameValue instanceof String ? (String) stockNameValue : null;
                        // A zero width with weight 1 lets the text fill the rest of the row after
                        // the badge. A missing "stokAd" shows "anlaşılmadı" in red,
                        // rgb(185,28,28). Otherwise the text uses -16777216, opaque black
                        // (0xFF000000).
                        Errors.addWeighted(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F, rowLayout,
                                activity.createText(Errors.builderOf("  ", joined, "  →  ")
                                        .append(stockName == null ? "anlaşılmadı" : stockName).toString(), 15F,
                                        stockName == null ? Color.rgb(185, 28, 28) : -16777216, stockName == null));
                        // savedList is read and checked again for each row before the row is
                        // appended.
                        ViewGroup listView = activity.savedList;
                        if (listView == null) {
                            DiffUtils.throwUninitialized("liste");
                            throw null;
                        }
                        listView.addView(rowLayout);
                    }
                    return;
                }
            default:
                {
                    if (activity.isFinishing()) {
                        return;
                    }
                    Map result = data instanceof Map ? (Map) data : null;
                    Object rowsValue = result != null ? result.get("satirlar") : null;
                    List rowList = rowsValue instanceof List ? (List) rowsValue : null;
                    Iterable rowSource = rowList != null ? rowList : emptyList;
                    ArrayList satirlar = new ArrayList<>();
                    for (Object element : rowSource) {
                        if (element instanceof Map) {
                            satirlar.add(element);
                        }
                    }
                    // Stok eşleşmesi olmayan satırları say.
                    int i = 0;
                    if (!satirlar.isEmpty()) {
                        for (Object element : satirlar) {
                            if (((Map) element).get("stokId") == null && ++i < 0) {
                                ListUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    TextView inputText = activity.inputText;
                    if (inputText == null) {
                        DiffUtils.throwUninitialized("metin");
                        throw null;
                    }
                    // The input text and the list are cleared and listening is stopped before the
                    // saved summary is shown.
                    inputText.setText("");
                    ViewGroup listView = activity.savedList;
                    if (listView == null) {
                        DiffUtils.throwUninitialized("liste");
                        throw null;
                    }
                    listView.removeAllViews();

                    activity.setListening(false);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Kaydedildi (");
                    sb.append(satirlar.size());
                    sb.append(" satır");

                    // The unmatched-row part is added only when i > 0. With every row matched, the
                    // message reads "Kaydedildi (N satır)." followed by the instructions.
                    sb.append(i > 0 ? Errors.surround(i, ", ", " satır anlaşılmadı") : "");
                    sb.append("). Stok › Telefon kaydı'nda düzenleyip “İşle” ile stoğa geçirin.");

                    activity.showInfo(sb.toString(), false);
                    Toast.makeText(activity, "Telefon kaydı kaydedildi", Toast.LENGTH_SHORT).show();
                    // RESULT_OK lets the activity that started this screen see that a record was
                    // saved.
                    activity.setResult(Activity.RESULT_OK);
                    return;
                }
        }
    }
    public final StokTelefonKaydiActivity activity;
}
