/*
 * Exception that carries only a message and passes it unchanged to StructuredException.
 */
package unnamed;

public final class MessageException extends StructuredException {
    public MessageException(String message) {
        super(message);
    }
}
