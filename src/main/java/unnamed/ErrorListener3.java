/*
 * Callback that turns a finished Task into a result value and may throw any Throwable.
 */
package unnamed;

public interface ErrorListener3 {
    Object execute(Task task) throws Throwable;
}
