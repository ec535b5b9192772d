/*
 * Immutable record pairing a stored event id with its transport context and event, with
 * value-based equals, hashCode and toString. Both context and event must be non-null for equals
 * and hashCode to work.
 */
package unnamed;

public final class PersistedEvent {
  public final long eventId;
  public final TransportContext transportContext;
  public final EventInternal event;

  public PersistedEvent(long eventId, TransportContext transportContext, EventInternal event) {
    this.eventId = eventId;
    this.transportContext = transportContext;
    this.event = event;
  }

  public final boolean equals(Object other) {
    boolean result;
    if (other == this) {
      result = true;
    } else if (other instanceof PersistedEvent) {
      PersistedEvent that = (PersistedEvent)other;
      if (this.eventId == that.eventId && this.transportContext.equals(that.transportContext) && this.event.equals(that.event)) {
        result = true;
      } else {
        result = false;
      }
    } else {
      result = false;
    }

    return result;
  }

  public final int hashCode() {
    long id = this.eventId;
    // The 64-bit id is folded by an XOR of its two halves, then each part is mixed in by
    // multiplying with 1000003, so equal fields give equal hashes.
    return (((int)(id >>> 32 ^ id) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
  }

  public final String toString() {
    long id = this.eventId;
    String contextText = String.valueOf(this.transportContext);
    String eventText = String.valueOf(this.event);
    StringBuilder builder = new StringBuilder("PersistedEvent{id=");
    builder.append(id);
    builder.append(", transportContext=");
    builder.append(contextText);
    builder.append(", event=");
    builder.append(eventText);
    builder.append("}");
    return builder.toString();
  }
}
