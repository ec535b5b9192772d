/*
 * Callback that turns a server response of order records into rows in a LinearLayout. It runs only
 * while its request is still the latest one counted by the shared ChangeCollector. Records are
 * filtered, then each becomes a row showing the customer, time, receipt number and total. Tapping
 * a row hands that record, the summary container, the source label and the navigator to
 * ClickHandler4.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RecentOrdersRenderer implements ActionHandler {
    public final Activity activity;
    /**
     * Identifies the request this renderer was created for and is checked against state.count when
     * the response arrives.
     */
    public final int requestCode;
    public final ChangeCollector state;
    public final LinearLayout ordersContainer;
    /**
     * Scales dp paddings to pixels: at 2.0, the 10dp row padding becomes 20 px.
     */
    public final float density;
    public final LinearLayout summaryContainer;
    public final String sourceLabel;
    public final DialogListener navigator;

    public RecentOrdersRenderer(Activity activity, int requestCode,
                                       ChangeCollector state, LinearLayout ordersContainer, float density,
                                       LinearLayout summaryContainer, String sourceLabel,
                                       DialogListener navigator) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.state = state;
        this.ordersContainer = ordersContainer;
        this.density = density;
        this.summaryContainer = summaryContainer;
        this.sourceLabel = sourceLabel;
        this.navigator = navigator;
    }

    @Override
    public final void onSuccess(Object obj) {
        Activity activity = this.activity;
        // Stale responses are dropped: a newer request has changed the counter (count), or the activity
        // is closing.
        if (activity.isFinishing() || this.requestCode != this.state.count) {
            return;
        }
        // A non-map response, a missing "kayitlar" entry or a non-list value all fall back to
        // EmptyList, and non-map entries in the list are skipped.
        Map map = obj instanceof Map ? (Map) obj : null;
        Object obj2 = map != null ? map.get("kayitlar") : null;
        List list = obj2 instanceof List ? (List) obj2 : null;
        Iterable listD = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList arrayList = new ArrayList();
        for (Object obj3 : listD) {
            Map map2 = obj3 instanceof Map ? (Map) obj3 : null;
            if (map2 != null) {
                arrayList.add(map2);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Map record = (Map) it.next();
            Object objValueOf = record.get("platform");
            if (objValueOf == null) {
                objValueOf = "";
            }
            // Records whose platform starts with "Alım" are left out. A missing platform counts as
            // "" and so is kept.
            if (!StringUtils.hasPrefix(String.valueOf(objValueOf), "Alım", false)) {
                arrayList2.add(record);
            }
        }
        LinearLayout linearLayout = this.ordersContainer;
        // Old rows are removed first, so a repeated response replaces the list rather than
        // appending to it.
        linearLayout.removeAllViews();
        float f = this.density;
        // With no records, a single message line with 12dp vertical padding is shown, and the loop
        // below adds nothing.
        if (arrayList2.isEmpty()) {
            TextView textView = new TextView(activity);
            textView.setText("Son 30 günde teslim edilmiş sipariş yok.");
            textView.setTextColor(-9342598);
            int i = (int) (12.0f * f);
            textView.setPadding(0, i, 0, i);
            linearLayout.addView(textView);
        }
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            Map map3 = (Map) it2.next();
            LinearLayout linearLayout2 = new LinearLayout(activity);
            // Builds a horizontal row (0), vertically centered (gravity 16).
            linearLayout2.setOrientation(0);
            linearLayout2.setGravity(16);
            int i2 = (int) (10.0f * f);
            linearLayout2.setPadding(0, i2, 0, i2);
            // The time comes from the first numeric value among teslimZamani, alinmaZamani and
            // zaman; a non-number moves on to the next key. If none is numeric, the time part of
            // the row is left empty.
            Object obj4 = map3.get("teslimZamani");
            Number number = obj4 instanceof Number ? (Number) obj4 : null;
            if (number == null) {
                Object obj5 = map3.get("alinmaZamani");
                number = obj5 instanceof Number ? (Number) obj5 : null;
                if (number == null) {
                    Object obj6 = map3.get("zaman");
                    number = obj6 instanceof Number ? (Number) obj6 : null;
                }
            }
            TextView textView2 = new TextView(activity);
            StringBuilder sb = new StringBuilder();
            Object obj7 = map3.get("musteriAdi");
            String str = obj7 instanceof String ? (String) obj7 : null;
            // The name falls back from musteriAdi to adres to "Müşteri", with blank strings
            // counting as missing.
            if (str == null || StringUtils2.isBlank(str)) {
                str = null;
            }
            if (str == null) {
                Object obj8 = map3.get("adres");
                str = obj8 instanceof String ? (String) obj8 : null;
                if (str == null || StringUtils2.isBlank(str)) {
                    str = null;
                }
                if (str == null) {
                    str = "Müşteri";
                }
            }
            sb.append(str);
            sb.append('\n');
            // The number is read as epoch milliseconds and formatted as day.month hour:minute. It
            // is followed by a middle dot and adisyonNo, which prints empty when missing.
            sb.append(number != null ? new SimpleDateFormat("dd.MM HH:mm", new Locale("tr")).format(new Date(number.longValue())) : "");
            sb.append(" · ");
            Object objVh = map3.get("adisyonNo");
            if (objVh == null) {
                objVh = "";
            }
            sb.append(objVh);
            textView2.setText(sb.toString());
            textView2.setTextSize(15.0f);
            // Width 0 with weight 1 lets the text fill whatever space the amount view leaves.
            linearLayout2.addView(textView2, new LinearLayout.LayoutParams(0, -2, 1.0f));
            TextView textView3 = new TextView(activity);
            Object obj9 = map3.get("genelToplam");
            Locale locale = new Locale("tr", "TR");
            Number number2 = obj9 instanceof Number ? (Number) obj9 : null;
            // A Number total is used directly. Otherwise its string form is parsed, and a null or
            // unparsable value becomes 0.
            double dDoubleValue = number2 != null ? number2.doubleValue() : 0.0d;
            if (number2 == null) {
                String strVh = obj9 != null ? obj9.toString() : null;
                Double dToDoubleOrNull = strVh != null ? NumberParser.toDoubleOrNull(strVh) : null;
                dDoubleValue = dToDoubleOrNull != null ? dToDoubleOrNull.doubleValue() : 0.0d;
            }
            // Turkish grouping and decimal marks turn 1234.5 into "1.234,50 TL".
            textView3.setText(String.format(locale, "%,.2f TL", Arrays.copyOf(new Object[]{Double.valueOf(dDoubleValue)}, 1)));
            // Style 1 shows the amount in bold.
            textView3.setTypeface(textView3.getTypeface(), 1);
            linearLayout2.addView(textView3);
            linearLayout2.setOnClickListener(new ClickHandler4(this.summaryContainer, activity, this.sourceLabel, map3, this.navigator));
            linearLayout.addView(linearLayout2);
        }
    }
}
