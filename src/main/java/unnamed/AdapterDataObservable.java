package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The change notices of a ViewAdapterBase. The RecyclerView it shows in is androidx's served
 * one, so each notice is handed on to the adapter, which passes it to its RecyclerView.
 */
public final class AdapterDataObservable {
   public final RecyclerView.Adapter adapter;

   public AdapterDataObservable(RecyclerView.Adapter adapter) {
      this.adapter = adapter;
   }

   public final boolean hasObservers() {
      return adapter.hasObservers();
   }

   public final void notifyChanged() {
      adapter.notifyDataSetChanged();
   }

   public final void notifyItemMoved(int fromPosition, int toPosition) {
      adapter.notifyItemMoved(fromPosition, toPosition);
   }

   public final void notifyItemRangeInserted(int positionStart, int itemCount) {
      adapter.notifyItemRangeInserted(positionStart, itemCount);
   }

   public final void notifyItemRangeChanged(int positionStart, int itemCount) {
      adapter.notifyItemRangeChanged(positionStart, itemCount);
   }

   public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
      adapter.notifyItemRangeRemoved(positionStart, itemCount);
   }
}
