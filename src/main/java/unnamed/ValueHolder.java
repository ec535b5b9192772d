package unnamed;

public final class ValueHolder {
    public final Provider value;

    public ValueHolder(Provider provider) {
        this.value = provider;
    }
}
