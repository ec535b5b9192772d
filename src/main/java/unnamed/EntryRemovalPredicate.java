package unnamed;

import java.util.Map;

/** True for a map entry whose value is the removed shift window's index. */
public final class EntryRemovalPredicate implements Transformer {
    public final int index;
    public final byte kind;

    public EntryRemovalPredicate(int index, byte kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object entry) {
        Object v = ((Map.Entry) entry).getValue();
        return v instanceof Number && ((Number) v).intValue() == index;
    }
}
