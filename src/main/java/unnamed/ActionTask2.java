/*
 * Serves as one callback object whose kind byte selects which screen's async result it handles;
 * target holds the screen and argument holds a per-kind extra value, and both are cast according
 * to kind. On success it either forwards a loyalty lookup to the panel's UI thread, turns a parsed
 * order response into cart lines on the order screen, hands a number from the response to the
 * WhatsApp screen, or starts a connection test on the site screen. On failure it either passes an
 * error text to a site-screen handler or restores the WhatsApp screen's button and shows a trimmed
 * error toast. Each screen branch first returns early if its activity is finishing.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiteActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;

public final class ActionTask2 implements ActionHandler, FailureListener {
    /**
     * Selects the branch in both onSuccess and onFailure; it must agree with the runtime types of
     * target and argument, since each branch casts them without checking.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;

    /**
     * The screen comes first and its extra value second; the kind goes last.
     */
    public ActionTask2(Object obj, Object obj2, byte kind) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                LoyaltyPanel loyaltyPanel = (LoyaltyPanel) this.target;
                String phone = (String) this.argument;
                // The result is passed on unchanged, together with the phone number, to a
                // DispatchTask2 of kind 11 that runs on the panel activity's UI thread.
                loyaltyPanel.activity.runOnUiThread(new DispatchTask2(loyaltyPanel, phone, obj, (byte) 11));
                return;
            case 1:
                SiparisKasasiActivity orderActivity = (SiparisKasasiActivity) this.target;
                String heard = (String) this.argument;
                if (orderActivity.isFinishing()) {
                    return;
                }
                // Anything that is not a map, null included, is treated as an empty response, so
                // no lines are read below.
                if (!(obj instanceof Map)) {
                    obj = null;
                }
                Map answer = (Map) obj;
                if (answer == null) {
                    answer = EmptyMap.INSTANCE;
                }
                String error = BaseActivity.toStringOrNull(answer.get("hata"));
                // An "hata" entry stops processing: the error is shown with the spoken text
                // appended in quotes, and no cart line is added.
                if (error != null) {
                    orderActivity.errorMessage = JsonUtils2.concat(error, " (Söylenen: \"", heard, "\")");
                    orderActivity.renderCart();
                    return;
                }
                Object emptyList = EmptyList.INSTANCE;
                Object list = orderActivity.products;
                // With no product list loaded, every response line finds no match and is skipped.
                if (list == null) {
                    list = emptyList;
                }
                List lines = BaseActivity.toList(answer.get("kalemler"));
                int size = lines.size();
                for (int q = 0; q < size; q++) {
                    Object lineObj = lines.get(q);
                    // Each element of "kalemler" must be a map; any other element makes this cast
                    // throw.
                    Map line = (Map) lineObj;
                    Iterator it = ((Iterable) list).iterator();
                    MenuItem3 match;
                    // Linear search for the first product whose id equals "urunId" as a double
                    // truncated to long, so 12.0 and 12.9 both match id 12.
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = (MenuItem3) it.next();
                        if (match.id == (long) BaseActivity.toDouble(line.get("urunId"))) {
                            break;
                        }
                    }
                    // Lines with no matching product are dropped without notice; a matched line
                    // always adds a new cart line, even when that product is already in the cart.
                    if (match != null) {
                        // The "adet" value is truncated to int and passed to MathUtil.clamp with
                        // bounds 1 and 99.
                        int quantity = MathUtil.clamp((int) BaseActivity.toDouble(line.get("adet")), 1, 99);
                        // The pre-increment gives each new cart line an id one above the last id
                        // the activity issued.
                        CartLine cartItem = new CartLine(++orderActivity.lastLineId, match, quantity);
                        Object selectionObj = line.get("secim");
                        if (!(selectionObj instanceof Map)) {
                            selectionObj = null;
                        }
                        Map selection = (Map) selectionObj;
                        if (selection != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) selection.entrySet()) {
                                Object key = entry.getKey();
                                Object value = entry.getValue();
                                // Entries with a null key or value are skipped; the rest are
                                // stored as strings.
                                if (key != null && value != null) {
                                    String optionName = String.valueOf(key);
                                    String choice = String.valueOf(value);
                                    cartItem.selections.put(optionName, choice);
                                }
                            }
                        }
                        Object extrasObj = line.get("ekstra");
                        if (!(extrasObj instanceof List)) {
                            extrasObj = null;
                        }
                        List extras = (List) extrasObj;
                        if (extras != null) {
                            Iterator extraIterator = extras.iterator();
                            while (extraIterator.hasNext()) {
                                Object next = extraIterator.next();
                                // Null extras are skipped; others are stored through
                                // String.valueOf.
                                if (next != null) {
                                    cartItem.extras.add(String.valueOf(next));
                                }
                            }
                        }
                        orderActivity.cart.add(cartItem);
                    }
                }
                Object unmatchedObj = answer.get("eslesmeyen");
                if (!(unmatchedObj instanceof List)) {
                    unmatchedObj = null;
                }
                // A missing or non-list "eslesmeyen" value becomes an empty list, so
                // unmatchedItems ends up empty rather than null.
                Iterable unmatched = (Iterable) (unmatchedObj != null ? unmatchedObj : emptyList);
                ArrayList unmatchedItems = new ArrayList(CollectionUtils3.sizeOrDefault(unmatched));
                Iterator unmatchedIterator = unmatched.iterator();
                while (unmatchedIterator.hasNext()) {
                    Errors.addNext(unmatchedIterator, unmatchedItems);
                }
                // The new list replaces any earlier unmatched items; the flag and cleared info
                // message are set before the render calls so they draw the final state, messages
                // first, then the cart, then the cart panel's placement.
                orderActivity.unmatchedItems = unmatchedItems;
                orderActivity.aiRequested = true;
                orderActivity.infoMessage = "";
                orderActivity.renderMessages();
                orderActivity.renderCart();
                orderActivity.placeCartPanel();
                return;
            default:
                WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.target;
                AlertDialog dialog = (AlertDialog) this.argument;
                if (whatsAppActivity.isFinishing()) {
                    return;
                }
                // The dialog passed as argument is dismissed before the response is read, even
                // when the response is not a map.
                dialog.dismiss();
                if (!(obj instanceof Map)) {
                    obj = null;
                }
                Map order = (Map) obj;
                try {
                    // One numeric entry of the response is truncated to long and handed on; a
                    // JSONException from solveWithAi is rethrown unchecked.
                    whatsAppActivity.solveWithAi((long) BaseActivity.toDouble(order != null ? order.get("") : null));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                return;
            case 3:
                SiteActivity activity = (SiteActivity) this.target;
                String firma = (String) this.argument;
                if (activity.isFinishing()) {
                    return;
                }
                // SiteActivityCallback kinds 24 and 25 are given the two outcomes of this request,
                // whose JSON body is built from firma.
                activity.sendWithFirma("baglanti?dene=1", Errors.jsonOf("", firma), new SiteActivityCallback(activity, (byte) 24), new SiteActivityCallback(activity, (byte) 25));
                return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            // For kind 2 the argument is a Transformer that receives the exception message, or
            // "Yapılamadı." when the message is null.
            case 2:
                SiteActivity activity = (SiteActivity) this.target;
                Transformer onError = (Transformer) this.argument;
                if (activity.isFinishing()) {
                    return;
                }
                String errorText = e.getMessage();
                onError.apply2(errorText == null ? "Yapılamadı." : errorText);
                return;
            default:
                WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.target;
                Button button = (Button) this.argument;
                if (whatsAppActivity.isFinishing()) {
                    return;
                }
                // Re-enabling the button and restoring its label lets the user retry.
                button.setEnabled(true);
                button.setText("Siparişi hazırla");
                String message = e.getMessage();
                // A null message becomes "Hata"; a leading "Permission denied:" and the spaces
                // after it are removed.
                String stripped = JsonUtils2.replaceRegex("^Permission denied:\\s*", message == null ? "Hata" : message, "");
                // The lazy .*? strips everything up to and including the first listed tag followed
                // by a colon, so "Permission denied: BOLUM: closed" ends as "closed"; text without
                // such a tag is shown whole.
                Pattern prefix = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*");
                String cleaned = prefix.matcher(stripped).replaceAll("");
                Toast.makeText(whatsAppActivity, cleaned, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
