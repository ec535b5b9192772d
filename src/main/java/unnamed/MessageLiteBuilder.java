/*
 * Builder for a GeneratedMessageLite message; every behavior comes from BuilderBase, which the
 * constructor hands the message to.
 */
package unnamed;

public final class MessageLiteBuilder extends BuilderBase {
    public MessageLiteBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
