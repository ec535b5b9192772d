package unnamed;

/** Decodes ZigZag 32-bit and 64-bit values. */
public abstract class ZigZag {
  /**
   * Decodes Zig-Zag encoding.
   *
   * @param n value to decode.
   * @return decoded int.
   */
  public static int decodeZigZag32(int n) {
    return (n >>> 1) ^ -(n & 1);
  }

  /**
   * Decodes Zig-Zag encoding.
   *
   * @param n encoded value.
   * @return decoded long.
   */
  public static long decodeZigZag64(long n) {
    return (n >>> 1) ^ -(n & 1);
  }
}
