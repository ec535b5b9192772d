package unnamed;

import android.view.View;

/** A list row's view holder: the row's view. */
public class ViewHolderBase {
    public final View itemView;

    public ViewHolderBase(View itemView) {
        this.itemView = itemView;
    }
}
