/*
 * Clamps an int into the inclusive range from min to max.
 */
package unnamed;

public abstract class MathUtils {
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}
