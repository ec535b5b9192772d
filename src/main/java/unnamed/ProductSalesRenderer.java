/*
 * Fills a LinearLayout of a PerformansActivity with a product sales report that arrives as a Map.
 * The report has a totals header, up to 20 product rows showing quantity, change against the
 * previous period and amount, and a closing list of products that sold before but not now. owner
 * and subject hold the activity and the container, and number is the day count shown in the
 * header.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.PerformansActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// ── Ürün satışları render ──

public final class ProductSalesRenderer implements ActionHandler {
    public final Object owner;
    public final Object subject;
    public final int number;

    public ProductSalesRenderer(Object obj, int i, Object obj2) {
        this.owner = obj;
        this.subject = obj2;
        this.number = i;
    }

    @Override // unnamed.ActionHandler
    public final void onSuccess(Object obj) {
        PerformansActivity performansActivity = (PerformansActivity) this.owner;
        LinearLayout linearLayout = (LinearLayout) this.subject;
        int flag = PerformansActivity.STABILITY;
        // A finishing activity gets no update, and its old rows are left untouched.
        if (performansActivity.isFinishing()) {
            return;
        }
        Locale locale = performansActivity.locale;
        linearLayout.removeAllViews();
        Map<Object, Object> map = obj instanceof Map ? (Map) obj : null;
        // The layout was already cleared, so a result that is not a Map leaves it empty.
        if (map == null) {
            return;
        }
        linearLayout.addView(PerformansActivity.makeLabel(performansActivity, (((java.lang.String.format(locale, "", java.util.Arrays.copyOf(new Object[]{Double.valueOf(PerformansActivity.toDouble(map.get("toplamAdet")))}, 1)) + "") + java.lang.String.format(locale, "", java.util.Arrays.copyOf(new Object[]{Double.valueOf(PerformansActivity.toDouble(map.get("toplamTutar")))}, 1))) + "") + this.number + " güne göre)", 12.0f, -9342598, false, 8));
        Object obj2 = map.get("urunler");
        // A missing or non-List urunler value counts as empty, and entries that are not Maps are
        // skipped.
        List list = obj2 instanceof List ? (List) obj2 : null;
        if (list == null) {
            list = EmptyListHolder.INSTANCE;
        }
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        for (Object obj3 : iterable) {
            Map map2 = obj3 instanceof Map ? (Map) obj3 : null;
            if (map2 != null) {
                arrayList.add(map2);
            }
        }
        // The empty-state label is added here, and the loop below then draws nothing.
        if (arrayList.isEmpty()) {
            linearLayout.addView(PerformansActivity.makeLabel(performansActivity, "Bu dönemde ürün satışı yok.", 13.0f, -9342598, false, 8));
        }
        int i3 = 0;
        for (Object obj4 : CollectionUtils.take(arrayList, 20)) {
            int i4 = i3 + 1;
            // i3 turns negative only after int overflow, which ListUtils.throwIndexOverflow
            // reports. i4 is the 1-based rank shown before each name.
            if (i3 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            Map map3 = (Map) obj4;
            // The change is this period's adet minus onceki, so adet 12 with onceki 15 gives -3.
            double change = PerformansActivity.toDouble(map3.get("adet")) - PerformansActivity.toDouble(map3.get("onceki"));
            LinearLayout linearLayout2 = new LinearLayout(performansActivity);
            linearLayout2.setPadding(0, performansActivity.dpToPx(4), 0, performansActivity.dpToPx(4));
            // A width of 0 with weight 1 lets the name take whatever width the other two labels
            // leave.
            linearLayout2.addView(PerformansActivity.makeLabel(performansActivity, i4 + ". " + map3.get(""), 14.0f, 0, false, 12), new LinearLayout.LayoutParams(0, -2, 1.0f));
            String str = java.lang.String.format(locale, "%,.0f adet", java.util.Arrays.copyOf(new Object[]{Double.valueOf(PerformansActivity.toDouble(map3.get("adet")))}, 1)) + (change > 0.0d ? java.lang.String.format(locale, "", java.util.Arrays.copyOf(new Object[]{Double.valueOf(change)}, 1)) : change < 0.0d ? java.lang.String.format(locale, "", java.util.Arrays.copyOf(new Object[]{Double.valueOf(-change)}, 1)) : "");
            // A negative change picks the first color and a zero or positive one the second, so a
            // change of -3 colors the quantity -2349530.
            int i5 = change < 0.0d ? -2349530 : -14211286;
            TextView textView = new TextView(performansActivity);
            textView.setText(str);
            textView.setTextSize(14.0f);
            textView.setTextColor(i5);
            // Style 1 is Typeface.BOLD, applied while keeping the current typeface family.
            textView.setTypeface(textView.getTypeface(), 1);
            linearLayout2.addView(textView);
            linearLayout2.addView(PerformansActivity.makeLabel(performansActivity, java.lang.String.format(locale, "", java.util.Arrays.copyOf(new Object[]{Double.valueOf(PerformansActivity.toDouble(map3.get("tutar")))}, 1)), 13.0f, -11382181, false, 8));
            linearLayout.addView(linearLayout2);
            i3 = i4;
        }
        Object obj5 = map.get("satmayanlar");
        List list2 = obj5 instanceof List ? (List) obj5 : null;
        if (list2 == null) {
            list2 = EmptyListHolder.INSTANCE;
        }
        // satmayanlar is handled like urunler when missing, and its label appears only if the list
        // has entries.
        if (!list2.isEmpty()) {
            linearLayout.addView(PerformansActivity.makeLabel(performansActivity, "Önceki dönemde satıp bu dönem satmayanlar: ".concat(CollectionUtils.joinToString((Iterable) list2, ", ", null, 62)), 12.0f, -7192562, false, 8));
        }
    }

}
