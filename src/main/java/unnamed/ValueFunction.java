/*
 * Single-method interface mapping one object to another through apply.
 */
package unnamed;

public interface ValueFunction {
   Object apply(Object value);
}
