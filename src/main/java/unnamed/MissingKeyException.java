/*
 * Unsupported-operation error that carries the missing key. Its message is "Missing " plus the
 * key's string form, or "Missing null".
 */
package unnamed;

public final class MissingKeyException extends UnsupportedOperationException {

    public final NamedVersion key;

    public MissingKeyException(NamedVersion namedVersion) {
        this.key = namedVersion;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.key));
    }
}
