package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.ixnolia.yonetici.MutfakActivity;

import java.util.LinkedHashSet;
import java.util.Map;

/** "Ne yok?" notu yazıldıkça gönder düğmesi, bildirilecek bir şey varsa tam, yoksa soluk görünür. */
public final class NoteTextWatcher implements TextWatcher {
    public final Button button;
    public final LinkedHashSet missingItems;
    public final int itemIndex;
    public final Map item;
    public final LinkedHashSet missingIngredients;
    public final LinkedHashSet reasons;
    public final EditText noteInput;

    public NoteTextWatcher(Button button, LinkedHashSet missingItems, int itemIndex, Map item, LinkedHashSet missingIngredients, LinkedHashSet reasons, EditText noteInput) {
        this.button = button;
        this.missingItems = missingItems;
        this.itemIndex = itemIndex;
        this.item = item;
        this.missingIngredients = missingIngredients;
        this.reasons = reasons;
        this.noteInput = noteInput;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Recomputed on every edit from the note and all three selections. Only alpha changes: 1.0
        // when collectMissing returns anything, 0.4 when it is empty. The enabled state is
        // untouched.
        button.setAlpha(MutfakActivity.collectMissing(missingItems, itemIndex, item, missingIngredients, reasons, noteInput).isEmpty() ? 0.4F : 1.0F);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
