/*
 * A BaseEvent that carries only the position passed to its constructor.
 */
package unnamed;

public final class PositionedEvent extends BaseEvent{
    public PositionedEvent(int position) {
        super(position);
    }
}
