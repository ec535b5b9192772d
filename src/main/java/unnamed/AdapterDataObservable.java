package unnamed;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AdapterDataObservable extends Observable<ViewHolderObserver> {
   public final boolean hasObservers() {
      return !this.mObservers.isEmpty();
   }

   public final void dispatchChanged() {
      ArrayList observers = this.mObservers;
      int i = observers.size() - 1;
      while (i >= 0) {
         RecyclerView rv = ((ViewHolderObserver)observers.get(i)).recyclerView;
         rv.j(null);
         rv.j0.structureChanged = true;
         rv.X(true);
         AdapterUpdates adapterHelper = rv.g;
         if (!adapterHelper.hasPendingUpdates()) {
            rv.requestLayout();
         }
         --i;
      }
   }

   public final void notifyItemMoved(int fromPosition, int toPosition) {
      ArrayList observers = this.mObservers;
      int i = observers.size() - 1;
      while (i >= 0) {
         ViewHolderObserver observer = (ViewHolderObserver)observers.get(i);
         RecyclerView rv = observer.recyclerView;
         rv.j(null);
         AdapterUpdates adapterHelper = rv.g;
         ArrayList pending = (ArrayList)adapterHelper.pendingUpdates;
         if (fromPosition != toPosition) {
            pending.add(adapterHelper.obtainUpdateOp(null, 8, fromPosition, toPosition));
            adapterHelper.existingUpdateTypes |= 8;
            if (pending.size() == 1) {
               observer.triggerUpdateProcessor();
            }
         }
         --i;
      }
   }

   public final void notifyItemRangeInserted(int positionStart, int itemCount) {
      ArrayList observers = this.mObservers;
      int i = observers.size() - 1;
      while (i >= 0) {
         ViewHolderObserver observer = (ViewHolderObserver)observers.get(i);
         RecyclerView rv = observer.recyclerView;
         rv.j(null);
         AdapterUpdates adapterHelper = rv.g;
         ArrayList pending = (ArrayList)adapterHelper.pendingUpdates;
         if (itemCount >= 1) {
            pending.add(adapterHelper.obtainUpdateOp(null, 4, positionStart, itemCount));
            adapterHelper.existingUpdateTypes |= 4;
            if (pending.size() == 1) {
               observer.triggerUpdateProcessor();
            }
         }
         --i;
      }
   }

   public final void notifyItemRangeChanged(int positionStart, int itemCount) {
      ArrayList observers = this.mObservers;
      int i = observers.size() - 1;
      while (i >= 0) {
         ViewHolderObserver observer = (ViewHolderObserver)observers.get(i);
         RecyclerView rv = observer.recyclerView;
         rv.j(null);
         AdapterUpdates adapterHelper = rv.g;
         ArrayList pending = (ArrayList)adapterHelper.pendingUpdates;
         if (itemCount >= 1) {
            pending.add(adapterHelper.obtainUpdateOp(null, 1, positionStart, itemCount));
            adapterHelper.existingUpdateTypes |= 1;
            if (pending.size() == 1) {
               observer.triggerUpdateProcessor();
            }
         }
         --i;
      }
   }

   public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
      ArrayList observers = this.mObservers;
      int i = observers.size() - 1;
      while (i >= 0) {
         ViewHolderObserver observer = (ViewHolderObserver)observers.get(i);
         RecyclerView rv = observer.recyclerView;
         rv.j(null);
         AdapterUpdates adapterHelper = rv.g;
         ArrayList pending = (ArrayList)adapterHelper.pendingUpdates;
         if (itemCount >= 1) {
            pending.add(adapterHelper.obtainUpdateOp(null, 2, positionStart, itemCount));
            adapterHelper.existingUpdateTypes |= 2;
            if (pending.size() == 1) {
               observer.triggerUpdateProcessor();
            }
         }
         --i;
      }
   }
}
