/*
 * Builder-style wrapper that hands the given message straight to its GeneratedMessageLiteBuilder
 * superclass.
 */
package unnamed;

public final class MessageWrapper extends GeneratedMessageLiteBuilder implements MessageInterface {
    public MessageWrapper(final GeneratedMessageLite generatedmessagelite) {
        super(generatedmessagelite);
    }
}
