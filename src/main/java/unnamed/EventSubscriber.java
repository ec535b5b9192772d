package unnamed;

/** Marks a registry that takes event subscriptions. */
public interface EventSubscriber {
}
