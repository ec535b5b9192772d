/*
 * Stores a row's title view and its primary, secondary and delete buttons next to the root layout,
 * which is handed to ViewHolderBase. The constructor only assigns the references it is given.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ButtonRowHolder
        extends ViewHolderBase {

    public final TextView titleView;
    public final Button   primaryButton;
    public final Button   secondaryButton;
    public final Button   deleteButton;

    public ButtonRowHolder(
            LinearLayout    root,
            TextView        titleView,
            Button          primaryButton,
            Button          secondaryButton,
            Button          deleteButton) {

        super(root);

        this.titleView       = titleView;
        this.primaryButton   = primaryButton;
        this.secondaryButton = secondaryButton;
        this.deleteButton    = deleteButton;
    }
}
