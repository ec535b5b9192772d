package unnamed;

/** Seçilen ortamı (test / canlı) holder'a yazar. */
public final class EnvironmentSelectListener implements Transformer {
    public final SerializableHolder holder;
    public final byte kind;

    public EnvironmentSelectListener(SerializableHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object apply2(Object value) {
        holder.value = value;
        return null;
    }
}
