/*
 * A two-argument function that merges two objects into one result.
 */
package unnamed;

public interface Combiner {
    Object combine(Object obj, Object obj2);
}
