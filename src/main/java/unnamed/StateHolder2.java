/*
 * Holds a fixed Owner2 and a content field that starts null until assigned.
 */
package unnamed;

public final class StateHolder2 {
    public Content content;
    public final Owner2 owner;

    public StateHolder2(Owner2 owner) {
        this.owner = owner;
    }
}
