/*
 * A CredentialCallback that adds only a public constructor passing the byte through.
 */
package unnamed;

public final class ByteHolder extends CredentialCallback {
    public ByteHolder(byte b) {
        super(b);
    }
}
