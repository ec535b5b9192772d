package unnamed;

/** The event type ListenerRegistry keys its change listeners by. */
public final class ChangeEvent {
}
