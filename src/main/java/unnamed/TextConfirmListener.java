/*
 * Gates a confirmation step on typed text. When invoked with a list, it compares the EditText's
 * current text to the expected string. Only when DiffUtils.safeEquals reports a match does it pass
 * the container, activity, threshold, both stored callbacks and the list to
 * ConfirmationHelper.showConfirmation. It always returns Unit.INSTANCE, so a mismatch does
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.List;

public final class TextConfirmListener implements Transformer {
    public final Activity activity;
    public final LinearLayout container;
    public final String expectedText;
    public final EditText input;
    public final BooleanRef onConfirm;
    public final Transformer onCancel;
    public final float threshold;

    public TextConfirmListener(EditText editText, String str, LinearLayout linearLayout, Activity activity, float f, BooleanRef authState, Transformer ownerExtraState) {
        this.input = editText;
        this.expectedText = str;
        this.container = linearLayout;
        this.activity = activity;
        this.threshold = f;
        this.onConfirm = authState;
        this.onCancel = ownerExtraState;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        list.getClass();
        if (DiffUtils.safeEquals(this.input.getText().toString(), this.expectedText)) {
            ConfirmationHelper.showConfirmation(this.container, this.activity, this.threshold, this.onConfirm, this.onCancel, list);
        }
        return Unit.INSTANCE;
    }
}
