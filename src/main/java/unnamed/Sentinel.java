package unnamed;

/**
 * A marker options type with no state of its own beyond BaseOptions.
 */
public final class Sentinel extends BaseOptions {
    // marks a value not set yet
    public static final Sentinel UNSET = new Sentinel();
}
