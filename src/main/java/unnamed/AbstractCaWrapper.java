package unnamed;

/** Base of the NumberParser / StringUtils helper chain. */
public abstract class AbstractCaWrapper {
}
