/*
 * Builder that only hands its default message instance to the superclass constructor.
 */
package unnamed;

public final class ProtoBuilderMessage extends GeneratedMessageLiteBuilder implements MessageInterface {
    public ProtoBuilderMessage(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
