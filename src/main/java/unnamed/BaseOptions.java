package unnamed;

/** Base of the options types. */
public abstract class BaseOptions {
}
