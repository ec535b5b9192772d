package unnamed;

/** Float helpers. */
public abstract class MathUtil2 {
    public static float clamp(float value, float min, float max) {
        // NaN fails both tests and is returned as NaN.
        return value < min ? min : (value > max ? max : value);
    }
}
