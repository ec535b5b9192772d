package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Kaydırma geri çağrısını listeye bağlar. */
public final class SwipeCallbackHelper {
    public final ItemTouchHelper helper;

    public SwipeCallbackHelper(ItemTouchHelper.Callback callback) {
        this.helper = new ItemTouchHelper(callback);
    }

    /**
     * Attaching to another list detaches the helper from the previous one; null detaches it.
     */
    public final void attachTo(RecyclerView recyclerView) {
        helper.attachToRecyclerView(recyclerView);
    }
}
