/*
 * Encodes bytes as two characters each from a 16-character alphabet. A 512-entry table built once
 * means each byte costs two lookups.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoder extends BaseEncoder {
  public final char[] hexChars = new char[512];
  
  public HexEncoder(EncodingSpec spec) {
    super(spec, null);
    char[] alphabet = spec.alphabet;
    if (alphabet.length == 16) {
      for (int j = 0; j < 256; j++) {
        // Entry j holds the high-nibble character and entry j|0x100 the low one. For example, byte
        // 0xAB maps to alphabet[10] and then alphabet[11].
        hexChars[j] = alphabet[j >>> 4];
        hexChars[j | 0x100] = alphabet[j & 0xF];
      }
      return;
    }
    throw new IllegalArgumentException();
  }
  
  @Override
  public final void appendHex(StringBuilder sb, byte[] bytes, int n) throws IOException {
    Preconditions3.checkRange(0, n, bytes.length);
    for (int i = 0; i < n; i++) {
      int b = bytes[i] & 0xFF;
      sb.append(hexChars[b]);
      sb.append(hexChars[b | 0x100]);
    }
  }
}
