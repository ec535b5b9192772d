/*
 * Captures an activity, a title, a text field and a container so that, when invoked, it opens an
 * input dialog prefilled with the field's current text and routes the answer to an
 * InputResultHandler.
 */
package unnamed;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class InputDialogAction implements Callable2 {
    public final Activity activity;
    public final String title;
    public final EditText input;
    public final LinearLayout container;
    public final float threshold;
    public final SerializableHolder listener;

    public InputDialogAction(Activity activity, String title, EditText editText, LinearLayout linearLayout, float threshold, SerializableHolder holder) {
        this.activity = activity;
        this.title = title;
        this.input = editText;
        this.container = linearLayout;
        this.threshold = threshold;
        this.listener = holder;
    }

    @Override
    public final Object call() {
        // The text is read at call time, not at construction, so edits made after this object was
        // built are shown in the dialog.
        String text = JsonUtils2.textOf(this.input);
        float f = this.threshold;
        SerializableHolder holder = this.listener;
        Activity activity = this.activity;
        // The handler receives the same title, activity, container, threshold and holder, so it
        // can act on the entered value in the caller's context.
        DialogHelper.showInputDialog(this.activity, this.title, text, 200, false, new InputResultHandler(f, holder, activity, this.container, this.title));
        return ServiceFactory.INSTANCE;
    }
}
