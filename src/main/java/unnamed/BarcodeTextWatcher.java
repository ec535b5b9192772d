/*
 * Watches a barcode field in a stock dialog. After each edit it reduces the text to its digits and
 * asks the server for details with a barkod_bilgisi call. The state holder remembers the last
 * barcode sent, so edits that leave the same digits do not trigger a second call. BarcodeCallback
 * receives the dialog and both maps to handle the reply. Lookups run only while pending is null.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;

import com.ixnolia.yonetici.StokActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BarcodeTextWatcher implements TextWatcher {

    /**
     * When this is non-null, no lookup is ever sent.
     */
    public final Map pending;
    /**
     * value holds the last digit string that was sent for lookup.
     */
    public final SerializableHolder state;
    public final StokActivity activity;
    public final AlertDialog dialog;
    public final LinkedHashMap matches;
    public final LinkedHashMap fields;

    public BarcodeTextWatcher(Map pending, SerializableHolder state, StokActivity activity, AlertDialog dialog, LinkedHashMap matches, LinkedHashMap fields) {
        this.pending = pending;
        this.state = state;
        this.activity = activity;
        this.dialog = dialog;
        this.matches = matches;
        this.fields = fields;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            String text;
            StringBuilder sb = new StringBuilder();
            // Keep only the digits of the typed barcode
            if (editable != null && (text = editable.toString()) != null) {
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char ch = text.charAt(i);
                    if (Character.isDigit(ch)) {
                        sb.append(ch);
                    }
                }
            }
            // Example: "869 1234-5678" becomes "86912345678".
            String string = sb.toString();
            // Look up barcodes of at least 8 digits once per distinct value
            if (this.pending == null && string.length() >= 8 && !string.equals(this.state.value)) {
                this.state.value = string;
                JSONObject request = Errors.jsonOf("barkod", string);
                this.activity.callApi("barkod_bilgisi", request, new BarcodeCallback(this.dialog, this.activity, this.matches, this.fields));
            }
        } catch (Throwable undeclared) {
            // Any exception, checked or unchecked, leaves the watcher unchanged.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
