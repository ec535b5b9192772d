/*
 * Holds a byte array, passing 0 to the ByteHashCode constructor.
 */
package unnamed;

import java.io.Serializable;

public final class ByteStringValue2 extends ByteHashCode implements Serializable {
    public final byte[] bytes;

    public ByteStringValue2(byte[] data) {
      super(0);
      // rejects a null array
      data.getClass();
      // Kept by reference, so later writes to the caller's array show through.
      this.bytes = data;
    }
}
