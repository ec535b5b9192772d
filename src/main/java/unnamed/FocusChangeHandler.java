/*
 * Reacts to focus changes in one of two ways, chosen by kind. The target must be of the matching
 * type, or the cast throws.
 */
package unnamed;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final byte kind;
    public final FocusTarget target;

    public FocusChangeHandler(FocusTarget focusTarget, byte kind) {
        this.kind = kind;
        this.target = focusTarget;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                TextFieldTarget textFieldTarget = (TextFieldTarget) this.target;
                // Writes the current value back on every focus change, whether focus is gained or
                // lost.
                textFieldTarget.setValue(textFieldTarget.getValue());
                return;
            default:
                DropdownTarget dropdownTarget = (DropdownTarget) this.target;
                dropdownTarget.focused = hasFocus;
                dropdownTarget.update();
                // Losing focus also collapses the dropdown and clears its pending flag; gaining
                // focus only records the state and updates.
                if (!hasFocus) {
                    dropdownTarget.setExpanded(false);
                    dropdownTarget.pending = false;
                    return;
                }
                return;
        }
    }
}
