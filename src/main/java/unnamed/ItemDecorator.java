package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnolia.yonetici.PaketYonetimActivity;

/** Dağıtım sekmesinde satırı yana kaydırmak: sağa teslim edildi, öbür yöne havuza geri al (DeferredTask.packageSwiped). */
public final class ItemDecorator extends ItemTouchHelper.SimpleCallback {
    public final PaketYonetimActivity activity;
    public final TextView countText;
    public final byte kind;

    public ItemDecorator(PaketYonetimActivity activity, TextView countText, byte kind) {
        // No drag directions (0), and swipes are allowed both left and right.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.activity = activity;
        this.countText = countText;
        this.kind = kind;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Dragging is off, so rows are never reordered.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        // The adapter position may be -1 (NO_POSITION) if the row is already gone, and it is
        // passed on as is.
        DeferredTask.packageSwiped(activity, countText, holder.getAdapterPosition(), direction);
    }
}
