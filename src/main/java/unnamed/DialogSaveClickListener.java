/*
 * Dialog button listener that hands the text typed into an EditText to a Transformer callback when
 * the button is clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ixnolia.yonetici.ProfilActivity;

import java.util.LinkedHashMap;

public final class DialogSaveClickListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final Transformer callback;
    public final EditText input;

    public DialogSaveClickListener(Transformer transformer, EditText editText, byte mode) {
        this.mode = mode;
        this.callback = transformer;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Transformer transformer = this.callback;
        // Both branches do the same work, so neither mode nor the clicked button changes the
        // result: the input's text, run through StringUtils2.trim and turned into a String, goes
        // to callback.apply2.
        switch (this.mode) {
            case 0: {
                transformer.apply2(StringUtils2.trim(this.input.getText().toString()).toString());
                return;
            }
            default: {
                transformer.apply2(StringUtils2.trim(this.input.getText().toString()).toString());
                return;
            }
        }
    }
}
