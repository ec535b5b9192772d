package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Ürün formunda yazılanı taslağa geçirir: kind 0 mutfak istasyonu, kind 1 açıklama. */
public final class ProductTextWatcher implements TextWatcher {
    public final ProductDraft draft;
    public final byte kind;

    public ProductTextWatcher(ProductDraft draft, byte kind) {
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (kind == 0) {
            draft.station = s.toString();
        } else {
            draft.description = s.toString();
        }
    }
}
