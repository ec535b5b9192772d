/*
 * A builder that only passes the message it wraps to GeneratedMessageLiteBuilder.
 */
package unnamed;

public final class ProtoMessageBuilder extends GeneratedMessageLiteBuilder implements MessageInterface {
   public ProtoMessageBuilder(GeneratedMessageLite message) {
      super(message);
   }
}
