/*
 * Declares a single-method contract that turns any object into a string.
 */
package unnamed;

public interface ObjectFormatter {
    String format(Object obj);
}
