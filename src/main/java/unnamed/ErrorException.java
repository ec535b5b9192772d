/*
 * Unchecked exception that carries an ErrorKind along with its message.
 */
package unnamed;

public final class ErrorException extends RuntimeException {

    public final ErrorKind code;

    public ErrorException(ErrorKind code, String message) {
        super(message);
        // getClass() throws on a null code, so code is never null.
        code.getClass();
        this.code = code;
    }
}
