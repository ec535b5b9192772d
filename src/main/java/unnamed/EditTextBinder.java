/*
 * Moves an EditTextHolder's text watcher and binding from its current EditText to the one inside a
 * given TextInputLayout, then asks the holder to rebind.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder {
    public final EditTextHolder holder;

    public EditTextBinder(EditTextHolder editTextHolder) {
        this.holder = editTextHolder;
    }

    public final void bindEditText(TextInputLayout textInputLayout) {
        EditTextHolder holder = this.holder;
        EditTextWatcher textWatcher = holder.editTextWatcher;
        // Binding the same EditText again would add the watcher twice, so the method returns
        // early.
        if (holder.editText == textInputLayout.getEditText()) {
            return;
        }
        TextView previous = holder.editText;
        if (previous != null) {
            previous.removeTextChangedListener(textWatcher);
            // The focus listener is cleared only when it is the binding's own, so any other
            // listener stays in place.
            if (holder.editText.getOnFocusChangeListener() == holder.binding().focusChangeListener()) {
                holder.editText.setOnFocusChangeListener(null);
            }
        }
        EditText editText = textInputLayout.getEditText();
        holder.editText = editText;
        // A layout with no EditText leaves the holder's field null, so no watcher is added, but
        // attachEditText still receives the null.
        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
        }
        holder.binding().attachEditText(holder.editText);
        holder.rebind(holder.binding());
    }
}
