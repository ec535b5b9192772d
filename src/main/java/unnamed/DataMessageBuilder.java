/*
 * Builder type that only hands its starting message to ProtoMessageBuilder.
 */
package unnamed;

public final class DataMessageBuilder extends ProtoMessageBuilder implements MessageInterface {
    public DataMessageBuilder(ProtoMessage message) {
        super(message);
    }
}
