/*
 * Base64-style encoder over a caller-supplied 64-character alphabet with '=' padding: whole 3-byte
 * groups are encoded here, and any 1 or 2 trailing bytes go to the inherited encodePartial.
 */
package unnamed;

import java.io.IOException;

public final class CustomBase64Encoder extends BaseEncoder {
    public CustomBase64Encoder(String str, String str2) {
        super(new EncodingSpec(str, checkAlphabet(str2)), '=');
    }

    private static char[] checkAlphabet(String str) {
        char[] cArrCharArray = str.toCharArray();
        // An alphabet of any length other than 64 is rejected, because each output character
        // indexes it with a 6-bit value.
        if (cArrCharArray.length != 64) {
            throw new IllegalArgumentException();
        }
        return cArrCharArray;
    }

    @Override
    public final void encodeBlocks(StringBuilder baseEncoding, byte[] bArr, int i) throws IOException {
        EncodingSpec endocing = this.spec;
        char[] cArr = endocing.alphabet;
        char[] cArr2 = endocing.alphabet;
        int i2 = 0;
        Preconditions3.checkBounds(0, i, bArr.length);
        for (int remaining = i; remaining >= 3; remaining -= 3) {
            // Packs three bytes into 24 bits. For example, 0x4D 0x61 0x6E gives indices 19, 22, 5
            // and 46. The top index needs no mask because the packed value never exceeds 24 bits.
            int i3 = ((bArr[i2] & 255) << 16) | ((bArr[i2 + 1] & 255) << 8) | (bArr[i2 + 2] & 255);
            baseEncoding.append(cArr[i3 >>> 18]);
            baseEncoding.append(cArr2[(i3 >>> 12) & 63]);
            baseEncoding.append(cArr2[(i3 >>> 6) & 63]);
            baseEncoding.append(cArr2[i3 & 63]);
            i2 += 3;
        }
        if (i2 < i) {
            encodePartial(baseEncoding, bArr, i2, i - i2);
        }
    }
}
