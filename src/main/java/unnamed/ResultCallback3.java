/*
 * Abstract callback whose subclasses receive each EventData through onEvent.
 */
package unnamed;

public abstract class ResultCallback3 {
    public abstract void onEvent(EventData eventData);
}
