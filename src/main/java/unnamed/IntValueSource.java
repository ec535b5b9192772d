/*
 * A one-method interface through which an implementer reports an int count.
 */
package unnamed;

public interface IntValueSource {
    int getCount();
}
