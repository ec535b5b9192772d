/*
 * Callback contract with one method that receives an event as an untyped Object.
 */
package unnamed;

public interface EventListener {
    void onEvent(Object obj);
}
