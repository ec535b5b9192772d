/*
 * Applies the MurmurHash3 per-block mixing step to one int.
 */
package unnamed;

public abstract class Murmur3Hash {

    public static int mixHash(int c) {
        return ((int) 461845907) * Integer.rotateLeft((((int) ((-862048943) * c)) | 0) | 0, 15);
    }
}
