package unnamed;

/**
 * Carries the credential manager's no-credential type string as its code.
 */
public final class NoCredentialsException extends CodedException {
    public NoCredentialsException(CharSequence message) {
        // The type string is fixed; only the message varies.
        super(message, "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL");
    }
}
