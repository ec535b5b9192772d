package unnamed;

/** Checks a number base as Character.digit accepts it. */
public abstract class Radix {
    public static void check(int radix) {
        // The accepted range is 2 to 36, inclusive.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
    }
}
