package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes a field's text back to its JSON key: as text (kind 0) or as a number (kind 1). */
public final class TextWatcherListener implements TextWatcher {
    public final byte kind;
    public final JSONObject values;
    public final String key;

    public TextWatcherListener(JSONObject values, String key, byte kind) {
        this.kind = kind;
        this.values = values;
        this.key = key;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        try {
            String text = String.valueOf(s);
            // Any kind other than 1 stores the raw text.
            if (this.kind == 1) {
                // "12,5" is read as 12.5; text that is no number is not written
                Double number = NumberParser.toDoubleOrNull(text.trim().replace(',', '.'));
                if (number != null) {
                    // Text that is not a number keeps the last stored number, so clearing the
                    // field leaves the old value in place.
                    this.values.put(this.key, number);
                }
            } else {
                this.values.put(this.key, text);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
