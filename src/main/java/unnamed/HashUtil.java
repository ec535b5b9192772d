/*
 * Scrambles an object's hashCode, treating null as 0, by multiplying, rotating left 15 bits and
 * multiplying again.
 */
package unnamed;

public abstract class HashUtil {
    public static int hashOf(Object obj) {
        int hashCode;
        if (obj == null) {
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
        }
        return Integer.rotateLeft((int) (hashCode * (-862048943)), 15) * 461845907;
    }
}
