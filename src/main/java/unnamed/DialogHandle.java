package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import java.util.List;

/**
 * A choice field of a form dialog. Kind 3: a spinner whose positions index the keys list; kind 4:
 * a button that shows the chosen text.
 */
public final class DialogHandle implements AdapterView.OnItemSelectedListener {
    public final byte kind;
    public final View view;
    public final Object data;
    /**
     * Only kind 4 keeps its choice here; kind 3 reads the spinner each time.
     */
    public String value;
    public Transformer onChange;

    public DialogHandle(View view, Object data, byte kind) {
        this.kind = kind;
        this.view = view;
        this.data = data;
        if (kind == 4) {
            this.value = (String) data;
        }
    }

    /** The selected key (kind 3) or the chosen text (kind 4). */
    public final String getValue() {
        if (this.kind == 3) {
            int position = ((Spinner) this.view).getSelectedItemPosition();
            List keys = (List) this.data;
            // With no selection the spinner gives -1, and the adapter may hold more rows than
            // keys; both give null.
            return position >= 0 && position < keys.size() ? (String) keys.get(position) : null;
        }
        return this.value;
    }

    public final String getSelection() {
        return getValue();
    }

    public final String selectedId() {
        return getValue();
    }

    // other names the callers read getValue by
    public final String selected() {
        return getValue();
    }

    public final String selection() {
        return getValue();
    }

    public final String selectedValue() {
        return getValue();
    }

    public final String getSelected() {
        return getValue();
    }

    public final String getType() {
        return getValue();
    }

    /**
     * Kind 3 ignores a key not in the list. Kind 4 stores an empty key but shows "Seçin"; a null
     * key throws there.
     */
    public final void selectValue(String key) {
        if (this.kind == 3) {
            int position = ((List) this.data).indexOf(key);
            if (position >= 0) {
                ((Spinner) this.view).setSelection(position);
            }
            return;
        }
        this.value = key;
        ((Button) this.view).setText(key.length() == 0 ? "Seçin" : key);
    }

    /** onChange gets the new key each time the spinner's selection changes. */
    public final void setOnChange(Transformer onChange) {
        // Kind 3 only: the view is cast to Spinner.
        this.onChange = onChange;
        ((Spinner) this.view).setOnItemSelectedListener(this);
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A spinner also reports its first selection after layout, so onChange can fire without a
        // user tap.
        if (this.onChange != null) {
            this.onChange.apply2(getValue());
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
