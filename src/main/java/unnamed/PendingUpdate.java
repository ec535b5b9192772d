/*
 * Gathers consecutive changed-range notifications for an adapter into one span. The span goes to
 * the adapter's observable when a range that does not touch it, a move, or an explicit flush comes
 * in. Nothing is sent until flushPending runs, either directly or from queueChange or notifyRange.
 */
package unnamed;

/**
 * Batches range notifications for host. Only "changed" ranges (type 3) are queued and
 * merged here; a pending type of 0 means nothing is waiting.
 */
public final class PendingUpdate
{
    public final ViewAdapterBase host;
    /**
     * 0 none, 1 inserted, 2 removed, 3 changed; flushPending chooses the observable call from this
     * value.
     */
    public byte pendingType = 0;
    /**
     * Stays -1 until the first queueChange.
     */
    public int startPos = -1;
    public int count = -1;

    public PendingUpdate(ViewAdapterBase adapter) {
        host = adapter;
    }

    public final void flushPending() {
        ViewAdapterBase adapter = host;
        switch (pendingType) {
            case 0:
                return;
            case 1:
                adapter.observable.notifyItemRangeInserted(startPos, count);
                break;
            case 2:
                adapter.observable.notifyItemRangeRemoved(startPos, count);
                break;
            case 3:
                adapter.observable.notifyItemRangeChanged(startPos, count);
                break;
        }
        // startPos and count keep their old values; only pendingType records that nothing is
        // waiting.
        pendingType = 0;
    }

    public final void queueChange(int position, int changeCount) {
        if (pendingType == 3) {
            int insertEnd = startPos + count;
            // Touching ranges merge. With start 2, count 3 (end 5), a change at 5 with count 2
            // passes both tests and becomes start 2, count max(5, 7) - 2 = 5. A change at 8 fails
            // the test, so the old span is flushed and a new one starts at 8.
            if (position <= insertEnd && position + changeCount >= startPos) {
                // Merge overlapping or adjacent changes.
                int newStart = startPos;
                startPos = Math.min(position, newStart);
                count = Math.max(insertEnd, position + changeCount) - startPos;
                return;
            }
        }
        flushPending();
        startPos = position;
        count = changeCount;
        pendingType = 3;
    }

    public final void notifyRange(int position, int distance) {
        // Flushing first sends any queued change before the move. Both arguments go unchanged to
        // notifyItemMoved.
        flushPending();
        ViewAdapterBase adapter = host;
        adapter.observable.notifyItemMoved(position, distance);
    }
}
