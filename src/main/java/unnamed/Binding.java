package unnamed;

/**
 * Holds an owner, an item and a roll type together; the fields are immutable.
 */
public final class Binding {
    public final Owner item;
    public final Item reward;
    public final int rollType;

    public Binding(Owner item, Item reward, int rollType) {
        this.item = item;
        this.reward = reward;
        this.rollType = rollType;
    }
}
