/*
 * Checked exception with no message or cause, so the failure is identified only by its type.
 */
package unnamed;

public final class UnreadableDataException extends Exception {
    public UnreadableDataException() {
    }
}
