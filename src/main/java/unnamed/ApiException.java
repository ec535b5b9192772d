/*
 * Checked exception whose message constructor rejects an empty detail message through
 * Checks.checkNotEmpty after passing it up.
 */
package unnamed;

public final class ApiException extends Exception {
    public ApiException() {
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
        Checks.checkNotEmpty(detailMessage, "Detail message must not be empty");
    }
}
