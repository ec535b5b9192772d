package unnamed;

public final class ValuePair {
    public final PanelState delegate;
    public final Object first;
    public final Object second;

    public ValuePair(Schema type1, Object obj, Schema type2, Object obj2) {
        this.delegate = new PanelState(type1, obj, type2, obj2);
        this.first = obj;
        this.second = obj2;
    }
}
