/*
 * Runs a deferred step on a Registry item, picked by kind. Kind 0 applies the item's stored state
 * to its target view. Any other kind drops the item from both the pending and active collections.
 */
package unnamed;

public final class PendingEntryTask implements Runnable {
    public final byte kind;
    public final Registry owner;
    public final PendingItem entry;

    public PendingEntryTask(Registry ownerRegistry, PendingItem entryItem, byte kind) {
        this.kind = kind;
        this.owner = ownerRegistry;
        this.entry = entryItem;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        PendingItem entry = this.entry;
        Registry owner = this.owner;
        switch (kind) {
            case 0:
                // Only apply the state while the item is still pending
                if (owner.pendingItems.contains(entry)) {
                    int state = entry.state;
                    // The state value is read when the task runs, not when it was created.
                    JsonUtils2.applyState(entry.target.view, state);
                }
                break;
            default:
                // Once the item is gone from pendingItems, a later kind 0 task for the same item
                // does nothing.
                owner.pendingItems.remove(entry);
                owner.activeItems.remove(entry);
                break;
        }
    }
}
