package unnamed;

/** Liste süzgeci: paketId'si verilen kimlik olan CourierOrder'lar için true (kind 1 ve 4 aynı). */
public final class ListRemoveFilter implements Transformer {
    public final String packageId;
    public final byte kind;

    public ListRemoveFilter(String packageId, byte kind) {
        this.packageId = packageId;
        this.kind = kind;
    }

    /**
     * This returns a Boolean. kind is not consulted, so every kind matches on paketId alone.
     */
    @Override
    public final Object apply2(Object input) {
        return ObjectUtils.areEqual(((CourierOrder) input).paketId, this.packageId);
    }
}
