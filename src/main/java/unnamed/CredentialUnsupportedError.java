package unnamed;

/** Given to a credential callback when the device has no credential manager. */
public final class CredentialUnsupportedError extends Exception {
    /**
     * Extends Exception, so it is checked, not an Error.
     */
    public CredentialUnsupportedError(String message) {
        super(message);
    }
}
