package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What an AlertDialogBuilder's dialog is to show, set by its callers before show(). */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
