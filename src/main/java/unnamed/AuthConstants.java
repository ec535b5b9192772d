/*
 * Holds one mutable static label string, null until some code assigns it.
 */
package unnamed;

public abstract class AuthConstants {
    public static String label;
}
