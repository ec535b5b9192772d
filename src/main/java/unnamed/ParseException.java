/*
 * Checked exception that carries only the message it is given.
 */
package unnamed;

public final class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
