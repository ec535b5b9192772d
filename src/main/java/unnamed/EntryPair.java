/*
 * Holds an event listener and its activity options together as one final pair.
 */
package unnamed;

public final class EntryPair {
    public final EventListener first;
    public final ActivityOptions second;

    public EntryPair(EventListener eventListener, ActivityOptions activityOptions) {
        this.first = eventListener;
        this.second = activityOptions;
    }
}
