package unnamed;

import java.util.Arrays;

/**
 * Sertifika verisini tam bayt dizisi olarak tutar; üst sınıfa ilk 25 baytı verir.
 */
public final class PrefixBytes extends GoogleCertData {
    public final byte[] data;

    public PrefixBytes(final byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.data = bytes;
    }

    @Override
    public final byte[] getCertBytes() {
        return this.data;
    }
}
