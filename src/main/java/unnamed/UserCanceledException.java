/*
 * A CodedException whose type string is Android's user-canceled credential error type.
 */
package unnamed;

public final class UserCanceledException extends CodedException {
    public UserCanceledException(CharSequence message) {
        super(message, "android.credentials.GetCredentialException.TYPE_USER_CANCELED");
    }
}
