/*
 * Feeds sync events into a SyncState. Errors go to its guard, and a new state rebuilds the
 * RatingHelper and releases the guard's queued handlers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class SyncCallbackAdapter extends BaseSyncListener {
    public final SyncState owner;

    public SyncCallbackAdapter(SyncState owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable error) {
        this.owner.guard.reportException(error);
    }

    @Override
    public final void onStateChanged(PanelState state) {
        SyncState syncState = this.owner;
        syncState.state = state;
        syncState.ui = new RatingHelper(syncState.state, new StateMapper((byte) 7), syncState.guard.options);
        TextGuard guard = syncState.guard;
        // The write lock covers setting status and draining pending together, so each queued entry
        // is taken once. Posting to guard.handler happens only after the lock is released.
        ArrayList handlerList = new ArrayList();
        ((ReadWriteLock) guard.lock).writeLock().lock();
        try {
            guard.status = 1;
            handlerList.addAll(guard.pending);
            guard.pending.clear();
        } finally {
            ((ReadWriteLock) guard.lock).writeLock().unlock();
        }
        guard.handler.post(new PendingDispatch(handlerList, guard.status, null));
    }
}
