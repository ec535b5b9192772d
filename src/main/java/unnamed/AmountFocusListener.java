/*
 * When the amount field loses focus, reads its number, falls back to defaultValue when none is
 * read, limits it to the range 1..maxValue and hands the result to the callback's apply2; gaining
 * focus does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.ixnolia.yonetici.AyarlarActivity;

public final class AmountFocusListener implements View.OnFocusChangeListener {
    public final Transformer callback;
    public final EditText field;
    public final int defaultValue;
    public final byte maxValue;

    public AmountFocusListener(Transformer callback, EditText editText, int defaultValue, int maxValue) {
        this.callback = callback;
        this.field = editText;
        this.defaultValue = defaultValue;
        // Narrowed to a byte, so only a maxValue in -128..127 survives unchanged; 200 would be
        // stored as -56.
        this.maxValue = (byte) maxValue;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int value;
        if (z) {
            return;
        }
        // On leaving the field, report the entered number clamped to 1..maxValue
        Integer entered = Errors.readInt(this.field);
        if (entered != null) {
            value = entered.intValue();
        } else {
            value = this.defaultValue;
        }
        this.callback.apply2(MathUtils.clamp(value, 1, this.maxValue));
    }
}
