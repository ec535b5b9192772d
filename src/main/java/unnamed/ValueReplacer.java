package unnamed;

import java.util.function.BiFunction;

/** Map.replaceAll function: each value goes through the updater (kind 0 rotation starts, kind 1 overrides). */
public final class ValueReplacer implements BiFunction {
    public final Transformer updater;
    public final byte kind;

    public ValueReplacer(Transformer updater, byte kind) {
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object key, Object value) {
        return updater.apply2(value);
    }
}
