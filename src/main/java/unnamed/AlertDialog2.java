package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

/** The dialog an AlertDialogBuilder makes; once shown, alert.positiveButton is its positive button. */
public class AlertDialog2 extends AlertDialog {
    public final Controller alert = new Controller();

    public AlertDialog2(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        // The button exists only after show, so it is read here; before show, positiveButton is
        // null.
        this.alert.positiveButton = getButton(BUTTON_POSITIVE);
    }

    /** The dialog's buttons, known once it is shown. */
    public static final class Controller {
        public Button positiveButton;
    }
}
