/*
 * Single-method callback interface that receives an EventData through accept.
 */
package unnamed;

public interface Listener2 {
    void accept(EventData eventData);
}
