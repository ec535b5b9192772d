package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixnolia.yonetici.StokActivity;

import java.util.Map;

/**
 * Keeps a form field's text in a map under key. Kind 1: the target is the map itself; kind 2: the
 * target is StokActivity and the map is its defaults (the "Kalem ekle" draft).
 */
public final class FieldTextWatcher implements TextWatcher {
    public final byte kind;
    public final Object target;
    public final String key;

    public FieldTextWatcher(Object target, String key, byte kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Any kind other than 2 casts target to Map, so the target must match the kind or the
        // first keystroke throws ClassCastException.
        Map map = this.kind == 2 ? ((StokActivity) this.target).defaults : (Map) this.target;
        // The whole text replaces the entry after every change and is always stored as a String.
        map.put(this.key, String.valueOf(editable));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
