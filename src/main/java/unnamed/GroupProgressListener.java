/*
 * Turns item callbacks into one start and one error signal for a whole group. Each onStart is
 * counted, and only the call that brings the count to the group's item count reaches the group
 * listener. onError forwards only the first error until a full round of starts resets the flags.
 */
package unnamed;

public final class GroupProgressListener extends EmptyListener {
    public final ProgressGroup group;
    public boolean running;
    public int completedCount;

    public GroupProgressListener(ProgressGroup group) {
        this.group = group;
        this.running = false;
        this.completedCount = 0;
    }

    @Override
    public final void onStart() {
        int i = completedCount + 1;
        completedCount = i;

        // With 3 items, only the third onStart is forwarded. It then zeroes the count so a new
        // round can begin.
        if (i == group.items.size()) {
            LifecycleListener listener = group.listener;
            if (listener != null) {
                listener.onStart();
            }
            completedCount = 0;
            running = false;
            group.running = false;
        }
    }

    @Override
    public final void onError() {
        // Later errors in the same round are dropped until the flag is cleared by a completed
        // round.
        if (!running) {
            running = true;
            LifecycleListener listener = group.listener;
            if (listener != null) {
                listener.onError();
            }
        }
    }
}
