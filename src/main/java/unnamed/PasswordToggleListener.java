package unnamed;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** "Şifreyi göster/gizle": her dokunuşta şifre alanının görünürlüğü değişir. */
public final class PasswordToggleListener implements View.OnClickListener {
    public final byte kind;
    public final BooleanRef shown;
    public final EditText password;
    public final TextView toggle;

    public PasswordToggleListener(BooleanRef shown, EditText password, TextView toggle, byte kind) {
        this.kind = kind;
        this.shown = shown;
        this.password = password;
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View view) {
        BooleanRef shown = this.shown;
        shown.value = !shown.value;
        // TYPE_CLASS_TEXT is combined with the variation because a variation on its own does not
        // name a text class.
        this.password.setInputType(InputType.TYPE_CLASS_TEXT
                | (shown.value ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Puts the cursor back at the end after the input type changes.
        this.password.setSelection(this.password.getText().length());
        this.toggle.setText(shown.value ? "Şifreyi gizle" : "Şifreyi göster");
    }
}
