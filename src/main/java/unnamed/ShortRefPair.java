/*
 * Pairs a number narrowed to short with a ByteChunk.
 */
package unnamed;

public final class ShortRefPair {
   public final short stringNumber;
   public final ByteChunk string;

   public ShortRefPair(int stringNumber, ByteChunk string) {
      // Narrowing keeps the low 16 bits, so 70000 becomes 4464.
      this.stringNumber = (short)stringNumber;
      this.string = string;
   }
}
