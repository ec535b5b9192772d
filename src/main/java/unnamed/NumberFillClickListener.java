/*
 * Click listener that writes a fixed double into an EditText when clicked.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class NumberFillClickListener implements View.OnClickListener{
    public final EditText editText;
    public final double value;
    public NumberFillClickListener(EditText editText, double val) {
        this.editText = editText;
        this.value = val;
    }
    public final void onClick(View view) {
        // String.valueOf keeps the decimal part, so 5 becomes "5.0".
        String text = String.valueOf(value);
        editText.setText((CharSequence) text);
    }
}
