package unnamed;

// Liste süzgeci: verilen siparişle aynı paketId'li CourierOrder'lar için true (ServerSaveTask'ta paket geri alma, kind 4).
public final class EqualsPredicate implements Transformer {
    public final Object value;
    public final byte kind;

    public EqualsPredicate(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object input) {
        return ObjectUtils.areEqual(((CourierOrder) input).paketId, ((CourierOrder) this.value).paketId);
    }
}
