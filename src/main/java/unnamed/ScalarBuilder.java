/*
 * Adds nothing to GeneratedMessageLiteBuilder beyond passing the message to its constructor.
 */
package unnamed;

public final class ScalarBuilder extends GeneratedMessageLiteBuilder implements MessageInterface {
    public ScalarBuilder(p32 message) {
        super(message);
    }

}
