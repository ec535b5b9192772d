/*
 * Writes the payload of a MessagingEventEnvelope through a FieldWriter as one field, described by
 * the messagingClientEvent descriptor, using the shared INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/** Encodes the messaging client event under its field descriptor. */
public final class MessagingClientEventEncoder implements BiConsumer {
  public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

  public static final ExtensionRegistry messagingClientEventDescriptor;

  static {
    // The descriptor's property map holds a ProtoField entry built from ProtoFieldValue(1) and is
    // frozen before it is stored.
    HashMap map = Errors.newPropertyMap(ProtoField.class, new ProtoFieldValue(1));
    messagingClientEventDescriptor = new ExtensionRegistry("messagingClientEvent", Errors.freezeMap(map));
  }

  @Override
  public void encode(Object instance, Object writer) throws IOException {
    // Both arguments are cast without checks, so any other type fails with ClassCastException.
    MessagingEventEnvelope self = (MessagingEventEnvelope) instance;
    ((FieldWriter) writer).writeObject(messagingClientEventDescriptor, self.payload);
  }
}
