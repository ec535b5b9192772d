/*
 * Checked exception that carries only a message, handed unchanged to Exception.
 */
package unnamed;

public final class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }
}
