package unnamed;

/**
 * A marker options type with no state of its own beyond BaseOptions.
 */
public final class Sentinel extends BaseOptions {
}
