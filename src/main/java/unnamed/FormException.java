/*
 * Checked exception that carries only a message, handed to Exception.
 */
package unnamed;

public final class FormException extends Exception {
    public FormException(String message) {
        super(message);
    }
}
