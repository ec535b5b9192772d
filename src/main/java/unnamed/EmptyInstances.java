/*
 * Holds a shared ValueTriple whose three parts are all null, and a mutable static slot, current,
 * that starts as null.
 */
package unnamed;

public abstract class EmptyInstances {

    public static final ValueTriple EMPTY = new ValueTriple(null, null, null);

    public static ValueTriple current;
}
