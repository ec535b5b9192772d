/*
 * Callback interface with a single run method that takes and returns nothing.
 */
package unnamed;

public interface ActionCallback {
    void run();
}
