package unnamed;

/** Marks a registry that publishes events. */
public interface EventPublisher {
}
