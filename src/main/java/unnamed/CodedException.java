/*
 * Abstract checked exception carrying a string code; a non-null CharSequence message is stored
 * through toString, and a null one stays null.
 */
package unnamed;

public abstract class CodedException extends Exception {
    public final String code;

    public CodedException(CharSequence message, String code) {
        super(message != null ? message.toString() : null);
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
}
