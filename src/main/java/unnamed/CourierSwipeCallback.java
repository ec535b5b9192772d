package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnolia.yonetici.HavuzActivity;

/** Havuz satırını yana kaydırmak paketi havuzdan siler; liste silme bitince yeniden okunur. */
public final class CourierSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final HavuzActivity activity;
    public final String firmaKodu;
    public final byte kind;

    public CourierSwipeCallback(HavuzActivity activity, String firmaKodu, byte kind) {
        // No drag directions and swipe either way: any horizontal swipe deletes the row.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.activity = activity;
        this.firmaKodu = firmaKodu;
        this.kind = kind;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Dragging is turned off in the constructor, so rows never move.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        DataNode paket = activity.adapter.items.get(holder.getAdapterPosition());
        // The row is removed from the database; only a successful write reloads the pool from the
        // server.
        new DbRef(RootPath.INSTANCE, null).child("firmalar").child(firmaKodu).child("havuz").child(paket.key).setValue(null)
                .addOnSuccess(r -> activity.loadPool(firmaKodu));
        // The row leaves the list at once, on a copy so the adapter's current list is not changed
        // in place; the reload replaces it.
        java.util.List<DataNode> kalan = new java.util.ArrayList<>(activity.adapter.items);
        kalan.remove(paket);
        activity.adapter.setItems(kalan);
    }
}
