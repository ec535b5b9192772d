/*
 * Declares a single callback that takes no arguments and returns no result.
 */
package unnamed;

public interface Action {
    void run();
}
