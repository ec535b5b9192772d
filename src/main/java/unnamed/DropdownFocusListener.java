/*
 * Shows an autocomplete field's suggestion list as soon as it gains focus, so the user sees
 * options without typing.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.ixnolia.yonetici.UrunlerActivity;

import java.util.Collection;
import java.util.List;

public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final AutoCompleteTextView dropdown;
    public final UrunlerActivity activity;

    public DropdownFocusListener(UrunlerActivity activity, AutoCompleteTextView dropdown) {
        this.activity = activity;
        this.dropdown = dropdown;
    }

    // Opens the suggestions when the field gains focus and there is something to suggest.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The activity rebuilds the category names on every focus gain, and an empty list leaves
        // the dropdown closed, so no empty popup appears.
        if (hasFocus && !((Collection)this.activity.collectCategoryNames()).isEmpty()) {
            this.dropdown.showDropDown();
        }

    }
}
