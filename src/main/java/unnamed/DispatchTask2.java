/*
 * Runs one of several small UI and network jobs, chosen by a byte tag, against three untyped slots
 * whose meaning changes with the tag. Each branch casts target, argument and callback to the types
 * it needs, so whoever builds the task must pair each tag with matching objects or run throws
 * ClassCastException. Several branches first check that the owning Activity is not finishing and
 * quietly drop the result if it is. The RPC branch reports back through a ResultHolder, while the
 * others update views, preferences or callbacks directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HaritaCizimActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.RehberActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch in run; any value without its own case, including 0 to 2, takes the
     * default branch that removes two views.
     */
    public final byte tag;
    /**
     * The three slots are typed per branch; for example tag 6 expects a JSONArray of conditions, a
     * JSONObject of values and a ResultHolder.
     */
    public final Object target;
    public final Object argument;
    public final Object callback;

    @Override // java.lang.Runnable
    public final void run() {
        Object found = null;
        switch (this.tag) {
            // Kinds 0-2 were copies of library internals (event transport scheduling, the emoji
            // font loader, the messaging service's intent handling); the libraries run their own,
            // and the app creates none of them.
            case 3:
                // The saved name is stored before the view check, so it is kept even when infoView
                // is missing and the branch throws.
                HaritaCizimActivity haritaCizimActivity = (HaritaCizimActivity) this.target;
                String savedName = (String) this.argument;
                String info = (String) this.callback;
                haritaCizimActivity.savedName = savedName;
                TextView textView = haritaCizimActivity.infoView;
                if (textView != null) {
                    textView.setText(info);
                    return;
                } else {
                    // If throwUninitialized returns, throw null still ends the branch with a
                    // NullPointerException instead of falling through.
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
            case 4:
                ArrayAdapter adapter = (ArrayAdapter) this.target;
                String value = (String) this.argument;
                AdapterView spinner = (Spinner) this.callback;
                // Walks the indices that MathUtil.until(0, getCount()) yields and stops at the
                // first whose item safeEquals value; if that first match is position 1,
                // setSelection(1) runs. With no match or an empty adapter the spinner keeps its
                // current selection.
                Iterator indexIterator = MathUtil.until(0, adapter.getCount()).iterator();
                while (true) {
                    // Reads the iterator's public hasNext field rather than calling a method, so
                    // the range must produce an IntProgressionIterator.
                    IntProgressionIterator intIt = (IntProgressionIterator) indexIterator;
                    if (!intIt.hasNext) {
                        break;
                    }
                    Object next = intIt.next();
                    if (DiffUtils.safeEquals(adapter.getItem(((Number) next).intValue()), value)) {
                        found = next;
                        break;
                    }
                }
                Number selected = (Integer) found;
                if (selected != null) {
                    spinner.setSelection(selected.intValue());
                    return;
                }
                return;
            case 5:
                Context kiralamaActivity = (KiralamaActivity) this.target;
                Map contract = (Map) this.argument;
                WebView webView = (WebView) this.callback;
                // If the print service is missing or not a PrintManager, the branch returns
                // without printing and without telling the user.
                Object systemService = kiralamaActivity.getSystemService("print");
                found = systemService instanceof PrintManager ? (PrintManager) systemService : null;
                PrintManager printManager = (PrintManager) found;
                if (printManager == null) {
                    return;
                }
                // The job name is the fixed prefix with a contract value appended; the adapter
                // name is kiralama- plus contract.get(...), which reads kiralama-null when the key
                // is absent. Pages are forced to ISO A4.
                printManager.print(Errors.appendValue(contract, "", new StringBuilder("Kiralama sözleşmesi ")), webView.createPrintDocumentAdapter("kiralama-" + contract.get("")), new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build());
                return;
            case 6:
                JSONArray kosullar = (JSONArray) this.target;
                JSONObject vals = (JSONObject) this.argument;
                ResultHolder resultHolder = (ResultHolder) this.callback;
                try {
                    SupabaseClient rpcClient = SupabaseClient.INSTANCE;
                    SupabaseClient.awaitPending(15L);
                    JSONObject body = new JSONObject().put("kosullar", kosullar).put("", vals);
                    body.getClass();
                    // Sends the conditions and values together in one body; a null response fails
                    // at getClass and a non-JSONObject fails at the cast, and both land in the
                    // failure branch.
                    Object response = SupabaseClient.callRpc("kosullu_yaz", body);
                    response.getClass();
                    JSONObject json = (JSONObject) response;
                    boolean optBoolean = json.optBoolean("tamam");
                    // Only a true tamam triggers CacheReset.run(); a missing or false tamam leaves
                    // caches untouched but is still passed on in the result.
                    if (optBoolean) {
                        CopyOnWriteArraySet copyOnWriteArraySet = ConditionalPoller.instances;
                        CacheReset.run();
                    }
                    if (json.has("kosul")) {
                        // The kosul value is read and discarded; a value getInt cannot convert
                        // throws JSONException, which the catch turns into a failure.
                        json.getInt("kosul");
                    }
                    RegexPattern regexPattern = JsonUtils.emptyKey;
                    // The result pairs what JsonUtils.fromJsonValue makes of mevcut (opt yields
                    // null when the key is absent) with the tamam flag.
                    FlaggedValue result = new FlaggedValue(JsonUtils.fromJsonValue(json.opt("mevcut")), optBoolean);
                    resultHolder.set(result);
                    return;
                } catch (Exception failure) {
                    boolean retryable = false;
                    // Retryable when RetryChecker accepts the failure or it is a CodedIOException
                    // with code 404; a CodedIOException with code 403 is retryable only if
                    // RetryChecker says so.
                    if (RetryChecker.isRetryable(failure) || ((failure instanceof CodedIOException) && ((CodedIOException) failure).code == 404)) {
                        retryable = true;
                    }
                    // Permission errors get a fixed message, and a null message becomes an empty
                    // string, so ConversionException never receives null text.
                    String message = failure instanceof AuthException2 ? "Firebase Database error: Permission denied" : failure.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    resultHolder.fail(new ConversionException(message, failure, retryable));
                    return;
                }
            case 7:
                Activity activity = (Activity) this.target;
                Transformer onSuccess = (Transformer) this.argument;
                String text = (String) this.callback;
                // Drops the text when the activity is finishing, so the callback never runs
                // against a closing screen.
                if (!activity.isFinishing()) {
                    onSuccess.apply2(text);
                    return;
                }
                return;
            case 8:
                Activity listActivity = (Activity) this.target;
                Transformer onLoaded = (Transformer) this.argument;
                Object answer = this.callback;
                if (!listActivity.isFinishing()) {
                    // Anything other than a List, null included, counts as an empty list, so
                    // onLoaded still runs, with no customers.
                    Iterable iterable = answer instanceof List ? (List) answer : null;
                    if (iterable == null) {
                        iterable = EmptyList.EMPTY;
                    }
                    ArrayList customers = new ArrayList();
                    Iterator entries = iterable.iterator();
                    while (entries.hasNext()) {
                        Object entry = entries.next();
                        // Entries that are not maps produce no Customer and are skipped.
                        Map<?, ?> item = entry instanceof Map ? (Map) entry : null;
                        Customer customer = null;
                        if (item != null) {
                            // String.valueOf turns a missing phone into the text null rather than
                            // a null reference.
                            String phone = String.valueOf(item.get("telefon"));
                            Object nameObj = item.get("");
                            String name = nameObj instanceof String ? (String) nameObj : null;
                            // Blank text is stored as null, so a Customer never holds a
                            // whitespace-only name, address or detail.
                            if (name != null && StringUtils2.isBlank(name)) {
                                name = null;
                            }
                            Object addressObj = item.get("adres");
                            String address = addressObj instanceof String ? (String) addressObj : null;
                            if (address != null && StringUtils2.isBlank(address)) {
                                address = null;
                            }
                            Object detailObj = item.get("");
                            String detail = detailObj instanceof String ? (String) detailObj : null;
                            if (detail != null && StringUtils2.isBlank(detail)) {
                                detail = null;
                            }
                            Object orderCountObj = item.get("");
                            Number orderCountNumber = orderCountObj instanceof Number ? (Number) orderCountObj : null;
                            double totalValue = 0.0d;
                            double orderCountValue;
                            // A count may be a Number or any value whose text parses as a double;
                            // anything else gives 0. The string 3.7 parses to 3.7 and then
                            // truncates to 3.
                            if (orderCountNumber != null) {
                                orderCountValue = orderCountNumber.doubleValue();
                            } else {
                                Double parsedOrderCount = null;
                                if (orderCountObj != null) {
                                    String orderCountText = orderCountObj.toString();
                                    if (orderCountText != null) {
                                        parsedOrderCount = NumberParser.toDoubleOrNull(orderCountText);
                                    }
                                }
                                orderCountValue = parsedOrderCount != null ? parsedOrderCount.doubleValue() : 0.0d;
                            }
                            int orderCount = (int) orderCountValue;
                            Object totalObj = item.get("");
                            Number totalNumber = totalObj instanceof Number ? (Number) totalObj : null;
                            if (totalNumber != null) {
                                totalValue = totalNumber.doubleValue();
                            } else if (totalObj != null) {
                                String totalText = totalObj.toString();
                                if (totalText != null) {
                                    Double parsedTotal = NumberParser.toDoubleOrNull(totalText);
                                    if (parsedTotal != null) {
                                        totalValue = parsedTotal;
                                    }
                                }
                            }
                            // The cast truncates toward zero, so a total of 12.9 becomes 12 and
                            // -0.5 becomes 0.
                            long total = (long) totalValue;
                            Object idObj = item.get("");
                            Number idNumber = idObj instanceof Number ? (Number) idObj : null;
                            // The id comes only from a Number; a numeric string gives null, unlike
                            // the count and total, which parse text.
                            Long id = idNumber != null ? Long.valueOf(idNumber.longValue()) : null;
                            boolean linked = DiffUtils.safeEquals(item.get("bagli"), Boolean.TRUE);
                            customer = new Customer(phone, name, address, detail, orderCount, total, id, linked);
                        }
                        if (customer != null) {
                            customers.add(customer);
                        }
                    }
                    onLoaded.apply2(customers);
                    return;
                }
                return;
            case 9:
                Activity errorActivity = (Activity) this.target;
                Transformer onFailure = (Transformer) this.argument;
                Exception error = (Exception) this.callback;
                if (!errorActivity.isFinishing()) {
                    String message = error.getMessage();
                    if (message == null) {
                        message = "Hata";
                    }
                    // Strips an optional Permission denied: prefix, then everything up to the
                    // first ENGEL, CALISAN, MASA, SIPARIS, BOLUM or ISTEK code with its colon,
                    // then anything through MUSTERI:. Permission denied: SIPARIS: Masa kapalı
                    // becomes Masa kapalı.
                    String stripped = RegexUtils.replaceAll("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*", RegexUtils.replaceAll("^Permission denied:\\s*", message, ""), "");
                    Pattern customerPrefix = Pattern.compile("^.*?MUSTERI:\\s*");
                    customerPrefix.getClass();
                    String cleaned = customerPrefix.matcher(stripped).replaceAll("");
                    cleaned.getClass();
                    onFailure.apply2(cleaned);
                    return;
                }
                return;
            case 10:
                RehberActivity rehberActivity = (RehberActivity) this.target;
                String guideText = (String) this.argument;
                SharedPreferences prefs = (SharedPreferences) this.callback;
                if (!rehberActivity.isFinishing()) {
                    if (guideText != null) {
                        boolean hasContent = false;
                        // Only text that passes this StringUtils.contains check is saved under
                        // metin and parsed; anything else, null included, goes to the fallback
                        // below.
                        if (StringUtils.contains(guideText, "", false)) {
                            hasContent = true;
                        }
                        if (hasContent) {
                            prefs.edit().putString("metin", guideText).apply();
                            rehberActivity.items = RehberActivity.parseContent(guideText);
                            rehberActivity.renderList();
                            return;
                        }
                    }
                    // On failure the items loaded earlier stay on screen; the status message
                    // appears only when nothing was ever loaded.
                    if (rehberActivity.items == null) {
                        rehberActivity.statusMessage = "Rehber şu an yüklenemedi; internet bağlantınızı kontrol edip tekrar deneyin.";
                        rehberActivity.renderList();
                        return;
                    }
                    rehberActivity.renderList();
                    return;
                }
                return;
            case 11:
                LoyaltyPanel loyaltyPanel = (LoyaltyPanel) this.target;
                String phone = (String) this.argument;
                Object data = this.callback;
                // Ignores the reply when the panel has since switched to another phone, so a late
                // answer cannot overwrite the current customer; non-map data clears customerData
                // to null.
                if (!loyaltyPanel.activity.isFinishing() && phone.equals(loyaltyPanel.phone)) {
                    loyaltyPanel.customerData = data instanceof Map ? (Map) data : null;
                    loyaltyPanel.updateView();
                    loyaltyPanel.scheduleRefresh();
                    return;
                }
                return;
            default:
                BaseActivity screen = (BaseActivity) this.target;
                LinearLayout panel = (LinearLayout) this.argument;
                View top = (View) this.callback;
                // Reached by every tag without its own case; it detaches the panel and the top
                // view from the screen's content view.
                screen.getContentView().removeView(panel);
                screen.getContentView().removeView(top);
                return;
        }
    }

    /**
     * Argument order is target, argument, callback, then tag; the fields are final and set only
     * here.
     */
    public DispatchTask2(Object target, Object argument, Object callback, byte tag) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }
}
