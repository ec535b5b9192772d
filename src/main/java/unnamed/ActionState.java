package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnolia.yonetici.PaketYonetimActivity;

/** Hazır listesinde satırı yana kaydırmak: sağa "hazir", öbür yöne "beklemede" (DeferredTask.orderSwiped). */
public final class ActionState extends ItemTouchHelper.SimpleCallback {
    public final PaketYonetimActivity activity;
    public final String firmaKodu;
    public final byte kind;

    public ActionState(PaketYonetimActivity activity, String firmaKodu, byte kind) {
        // No drag directions (0) and both swipe directions; onMove returning false keeps rows from
        // being reordered.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.activity = activity;
        this.firmaKodu = firmaKodu;
        this.kind = kind;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        // The position can be RecyclerView.NO_POSITION (-1) if the row is no longer bound;
        // orderSwiped gets it as it is.
        DeferredTask.orderSwiped(activity, firmaKodu, holder.getAdapterPosition(), direction);
    }
}
