/*
 * Creates a RequestDispatcher for a named source, but only for encodings in the set given at
 * construction. The package options and transport runtime are shared by every dispatcher it
 * creates.
 */
package unnamed;

import java.util.Set;

public final class SourceFactory implements SourceProvider {
    public final PackageInfo sourceOptions;
    public final Set supportedEncodings;
    public final TransportRuntime formatter;

    public SourceFactory(Set supportedEncodings, PackageInfo sourceOptions, TransportRuntime formatter) {
        this.supportedEncodings = supportedEncodings;
        this.sourceOptions = sourceOptions;
        this.formatter = formatter;
    }

    public final RequestDispatcher createSource(String name, Encoding encoding, ValueMapper mapper) {
        Set supported = this.supportedEncodings;
        // An unsupported encoding throws IllegalArgumentException listing the supported set, and
        // nothing is created; the check relies on the set's contains and equality.
        if (!supported.contains(encoding)) {
            throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, supported));
        } else {
            return new RequestDispatcher(this.sourceOptions, name, encoding, mapper, this.formatter);
        }
    }
}
