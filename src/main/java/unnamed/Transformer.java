/*
 * An interface with one method, apply2, which maps one object to another.
 */
package unnamed;

public interface Transformer {
    Object apply2(Object input);
}
