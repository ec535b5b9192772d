/*
 * Credential-unsupported exception that passes its message and a fixed type string to
 * CodedException.
 */
package unnamed;

public final class GetCredentialUnsupportedException extends CodedException {
    public GetCredentialUnsupportedException(CharSequence errorMessage) {
        super(errorMessage, "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION");
    }
}
