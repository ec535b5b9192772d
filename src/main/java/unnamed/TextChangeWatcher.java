/*
 * Filters a list of options as the user types. On every text change it hands the current text to
 * IlanVerActivity.fillFilteredOptions, together with the container, field list, activity, result
 * handler and dialog stored at construction. The before and after hooks do nothing, so the only
 * work happens once per edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.IlanVerActivity;

import java.util.List;

public final class TextChangeWatcher implements TextWatcher {
    public final LinearLayout container;
    public final IlanVerActivity activity;
    public final ResultHandler3 context;
    public final AlertDialog2 options;
    public final List fields;

    public TextChangeWatcher(LinearLayout linearLayout, List list, IlanVerActivity ilanVerActivity, ResultHandler3 resultHandler3, AlertDialog2 alertDialog2) {
        this.container = linearLayout;
        this.fields = list;
        this.activity = ilanVerActivity;
        this.context = resultHandler3;
        this.options = alertDialog2;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // onTextChanged receives the full new text after each edit, so the options are refilled on
        // every keystroke from the whole text, not from the changed range.
        IlanVerActivity.fillFilteredOptions(this.container, this.fields, this.activity, this.context, this.options, String.valueOf(charSequence));
    }
}
