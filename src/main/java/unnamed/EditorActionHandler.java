/*
 * Handles an editor action on a product search field. The typed text is first matched against an
 * in-memory product list, and a hit is added to the cart through OrderDialogs.addProductToCart.
 * With no local match it sends a kasa_urun_ara request, and a ScreenCallback of type 2 handles the
 * answer on MainExecutor. The holders, list and result view pass unchanged to whichever path runs.
 * The action is reported as handled whenever nothing throws.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final EditText input;
    /**
     * Its value is cast to an Iterable whose elements are cast to Map, so it must hold product
     * maps.
     */
    public final SerializableHolder productsHolder;
    public final String fieldName;
    public final ArrayList resultsList;
    public final TextView resultView;
    public final SerializableHolder callback;

    public EditorActionHandler(final EditText input, final SerializableHolder productsHolder, final String fieldName, final ArrayList resultsList, final TextView resultView, final SerializableHolder callback) {
        super();
        this.input = input;
        this.productsHolder = productsHolder;
        this.fieldName = fieldName;
        this.resultsList = resultsList;
        this.resultView = resultView;
        this.callback = callback;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        try {
            final String query = JsonUtils2.textOf(input);
            // An empty query does nothing but still consumes the action.
            if (query.length() != 0) {
                final Iterator productIterator = ((Iterable) productsHolder.value).iterator();
                Object found;
                while (true) {
                    if (!productIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    final Object candidate = productIterator.next();
                    final Map product = (Map) candidate;
                    // match by barcode first, then by the numeric id
                    if (!DiffUtils.safeEquals(product.get("barkod"), query)) {
                        // The id may be a Number or text. Text goes through NumberParser, and a
                        // null or unparsable id counts as 0.0.
                        final Object idValue = product.get("id");
                        double id;
                        if (idValue instanceof Number) {
                            id = ((Number) idValue).doubleValue();
                        } else {
                            Double parsed = null;
                            if (idValue != null) {
                                final String idText = idValue.toString();
                                if (idText != null) {
                                    parsed = NumberParser.toDoubleOrNull(idText);
                                }
                            }
                            id = parsed != null ? parsed.doubleValue() : 0.0;
                        }
                        // The id is truncated to a long and compared as text, so an id of 42.0
                        // matches the query "42", and a missing id matches "0".
                        if (!DiffUtils.safeEquals(String.valueOf((long) id), query)) {
                            continue;
                        }
                    }
                    found = candidate;
                    break;
                }
                final Map match = (Map) found;
                if (match != null) {
                    OrderDialogs.addProductToCart(callback, input, resultView, resultsList, match);
                    return true;
                }
                // The server search sends the field name as f and the query as metin.
                final JSONObject request = new JSONObject()
                        .put("f", fieldName)
                        .put("metin", query);
                final Task call = ApiClient3.request("kasa_urun_ara", request);
                final ScreenCallback screenCallback = new ScreenCallback(query, resultsList, input, resultView, callback, (byte) 2);
                call.addListener(MainExecutor.INSTANCE, screenCallback);
                return true;
            }
            return true;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves through rethrow unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
