package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row's view holder (RecyclerView's), holding the row's view as itemView. */
public class ViewHolderBase extends RecyclerView.ViewHolder {
    /**
     * RecyclerView.ViewHolder rejects a null itemView.
     */
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
