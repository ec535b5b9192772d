/*
 * A single TextWatcher that serves many screens: kind picks the behaviour and target is cast to
 * whatever that behaviour edits. afterTextChanged handles price entry, row filtering, search text
 * for several activities (with delayed searches for large lists), and note text on a
 * PendingSyncData. onTextChanged handles checkbox filtering and a 500-character counter, and
 * beforeTextChanged does nothing. A kind must be paired with the target type its branch casts to,
 * or a ClassCastException follows.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.GecmisActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.RehberActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class EditTextWatcher implements TextWatcher {
    public final byte kind;
    /**
     * The target's type depends on kind. In afterTextChanged it is a JSONObject for 0, a row list
     * for 1, an activity for 2, 5, 6, 8 and 9, and a PendingSyncData for unlisted kinds. In
     * onTextChanged it is a LinkedHashMap for 3 and a TextView for 4.
     */
    public final Object target;

    public EditTextWatcher(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    private final void afterCheckBoxFilter(Editable editable) {}

    private final void afterCounter(Editable editable) {}

    private final void afterSearchView(Editable editable) {}

    private final void beforePrice(int start, int before, int count, CharSequence s) {}

    private final void beforeRowFilter(int start, int before, int count, CharSequence s) {}

    private final void beforeHistory(int start, int before, int count, CharSequence s) {}

    private final void beforeCheckBoxFilter(int start, int before, int count, CharSequence s) {}

    private final void beforeCounter(int start, int before, int count, CharSequence s) {}

    private final void beforeSummary(int start, int before, int count, CharSequence s) {}

    private final void beforeDirectory(int start, int before, int count, CharSequence s) {}

    private final void beforeSearchView(int start, int before, int count, CharSequence s) {}

    private final void beforeStock(int start, int before, int count, CharSequence s) {}

    private final void beforePurchase(int start, int before, int count, CharSequence s) {}

    private final void beforeInputLayout(int start, int before, int count, CharSequence s) {}

    private final void beforeHolder(int start, int before, int count, CharSequence s) {}

    private final void onPrice(int start, int before, int count, CharSequence s) {}

    private final void onRowFilter(int start, int before, int count, CharSequence s) {}

    private final void onHistory(int start, int before, int count, CharSequence s) {}

    private final void onSummary(int start, int before, int count, CharSequence s) {}

    private final void onDirectory(int start, int before, int count, CharSequence s) {}

    private final void onStock(int start, int before, int count, CharSequence s) {}

    private final void onPurchase(int start, int before, int count, CharSequence s) {}

    private final void onInputLayout(int start, int before, int count, CharSequence s) {}

    private final void onHolder(int start, int before, int count, CharSequence s) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            byte kind = this.kind;
            // The empty string is the fallback whenever the editable or its string is null, so the
            // stored search fields never hold null.
            String text = "";
            Object target = this.target;
            switch (kind) {
                case 0:
                    {
                        JSONObject item = (JSONObject) target;
                        String input;
                        Double parsed;
                        double price;
                        // Commas become dots before parsing, so "12,5" stores 12.5. A null
                        // editable, or text that does not parse, stores 0.0 under "ucret".
                        if (editable != null && (input = editable.toString()) != null
                                && (parsed = NumberParser.toDoubleOrNull(StringUtils.replace(input, ",", "."))) != null) {
                            price = parsed;
                        } else {
                            price = 0.0;
                        }
                        item.put("ucret", price);
                        return;
                    }
                case 1:
                    {
                        // The query is trimmed and lower-cased with the app locale once, before
                        // the loop.
                        String query = StringUtils2.trim(String.valueOf(editable)).toString()
                                .toLowerCase(BaseActivity.LOCALE);
                        ArrayList rows = (ArrayList) target;
                        int size = rows.size();
                        int index = 0;
                        while (index < size) {
                            Object row = rows.get(index);
                            index++;
                            // Each row is a ValuePair whose first item is an Attachment. Its
                            // second is the text matched against the query, and its third is the
                            // LinearLayout shown (0, VISIBLE) or hidden (8, GONE). An empty query
                            // shows every row.
                            Attachment attachment = (Attachment) ((ValuePair) row).first;
                            ((LinearLayout) attachment.third)
                                    .setVisibility(query.length() == 0 || StringUtils2.contains((CharSequence) attachment.second, query, false) ? 0 : 8);
                        }
                        return;
                    }
                case 2:
                    {
                        GecmisActivity activity = (GecmisActivity) target;
                        if (editable != null) {
                            String value = editable.toString();
                            if (value != null) {
                                text = value;
                            }
                        }
                        // The query is stored before applyFilter and render run, so both see the
                        // new text.
                        activity.searchQuery = text;
                        activity.applyFilter();
                        activity.render();
                        return;
                    }
                case 3:
                case 4:
                    break;
                case 5:
                    {
                        OzetActivity activity = (OzetActivity) target;
                        Handler handler = activity.handler;
                        if (editable != null) {
                            String value = editable.toString();
                            if (value != null) {
                                text = value;
                            }
                        }
                        activity.searchQuery = text;
                        // The local list is redrawn on every change, before the delayed request
                        // below is considered.
                        activity.renderProducts();
                        ArrayList items = activity.products;
                        // Large lists get a delayed search instead of filtering on every keystroke.
                        if ((items != null ? items.size() : 0) >= 1500 && StringUtils2.trim(activity.searchQuery).toString().length() >= 2) {
                            Runnable previous = activity.pendingSearch;
                            if (previous != null) {
                                handler.removeCallbacks(previous);
                            }
                            // The trimmed query is captured in a local, so the delayed lambda uses
                            // the text from this keystroke even if searchQuery changes later.
                            String query = StringUtils2.trim(activity.searchQuery).toString();
                            // Sunucuda arar; sonuç remoteSearch olarak ürün listesine gelir
                            Runnable task = () -> activity.request("kasa_urun_ara", Errors.jsonOf("metin", query),
                                    new SummaryResultHandler(activity, query));
                            handler.postDelayed(task, 350L);
                            activity.pendingSearch = task;
                        }
                        break;
                    }
                case 6:
                    {
                        RehberActivity activity = (RehberActivity) target;
                        if (editable != null) {
                            String value = editable.toString();
                            if (value != null) {
                                text = value;
                            }
                        }
                        activity.searchQuery = text;
                        activity.applyFilter();
                        return;
                    }
                case 8:
                    {
                        StokActivity activity = (StokActivity) target;
                        Handler handler = activity.mainHandler;
                        // Nothing happens when the text equals the stored query, so repeated
                        // callbacks with the same text do not restart the timer.
                        if (!ObjectUtils.areEqual(editable != null ? editable.toString() : null, activity.searchQuery)) {
                            if (editable != null) {
                                String value = editable.toString();
                                if (value != null) {
                                    text = value;
                                }
                            }
                            activity.searchQuery = text;
                            DataAdapter previous = activity.refreshTask;
                            if (previous != null) {
                                handler.removeCallbacks(previous);
                            }
                            // This uses the same cancel-and-reschedule pattern as kind 5, but with
                            // 400 ms and a DataAdapter of kind 21. Its handle is kept in
                            // refreshTask so the next change can remove it. Control then falls
                            // into case 7 and returns.
                            DataAdapter task = new DataAdapter(activity, (byte) 21);
                            handler.postDelayed(task, 400L);
                            activity.refreshTask = task;
                        }
                    }
                case 7:
                    return;
                case 9:
                    {
                        StokSatinAlmaActivity activity = (StokSatinAlmaActivity) target;
                        if (editable != null) {
                            String value = editable.toString();
                            if (value != null) {
                                text = value;
                            }
                        }
                        // Only the field is set here; no filtering or redraw is triggered.
                        activity.searchText = text;
                        return;
                    }
                // Kinds 7 and 10 (SearchView, TextInputLayout) are the library's own watchers; the app
                // creates neither, so their copied bodies are left out.
                default:
                    {
                        // Any kind not listed above must have an order draft as its target.
                        PendingSyncData holder = (PendingSyncData) target;
                        if (editable != null) {
                            String value = editable.toString();
                            if (value != null) {
                                text = value;
                            }
                        }
                        // The text is stored as the note, or the empty string when the editable is
                        // null.
                        holder.note = text;
                        return;
                    }
            }
        } catch (Throwable error) {
            // sneakyThrow rethrows the original Throwable, checked or not, without wrapping it.
            // This lets JSONException from put leave afterTextChanged even though the method does
            // not declare it.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        byte kind = this.kind;
        Object target = this.target;
        // Only kinds 3 and 4 react while text is being edited. All other kinds do nothing here.
        switch (kind) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                {
                    String query = String.valueOf(text);
                    // Each key is the label matched against the query. Its CheckBox is shown (0)
                    // or hidden (8), and an empty query shows them all.
                    for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) target).entrySet()) {
                        String key = (String) entry.getKey();
                        ((CheckBox) entry.getValue()).setVisibility(query.length() == 0 || StringUtils2.contains(key, query, true) ? 0 : 8);
                    }
                    break;
                }
            case 4:
                {
                    TextView view = (TextView) target;
                    // The counter shows the current length over 500, for example "42 / 500". A
                    // null text counts as 0.
                    view.setText(new StringBuilder().append(text != null ? text.length() : 0).append(" / 500")
                            .toString());
                    // From 480 characters on, the first colour is used, and below that the second.
                    // So 479 characters gives the second colour and 480 gives the first.
                    view.setTextColor((text != null ? text.length() : 0) >= 480 ? -2349530 : -9342598);
                    return;
                }
            case 5:
            case 6:
                return;
            default:
                return;
        }
    }

    /**
     * The generic cast is erased at run time, so the throwable escapes as itself while the
     * compiler only sees T. Callers write "throw sneakyThrow(...)" to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
