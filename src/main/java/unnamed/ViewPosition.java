package unnamed;

import android.view.View;

/**
 * Left and top position of a view holder's view.
 */
public final class ViewPosition {
    public int left;
    public int top;

    public void captureBounds(ViewHolderBase viewHolder) {
        View view = viewHolder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
