package unnamed;

import java.util.Map;
import java.util.function.UnaryOperator;

/** Havuzdaki bir paketi, hazır paketler arasındaki güncel hâliyle (paketId ile) değiştirir. */
public final class MapValueResolver implements UnaryOperator {
    public final Map current;

    public MapValueResolver(Map current) {
        this.current = current;
    }

    @Override
    public final Object apply(Object order) {
        // An order with no fresher copy under its paketId is kept as it is.
        Object guncel = current.get(((CourierOrder) order).paketId);
        return guncel != null ? guncel : order;
    }
}
