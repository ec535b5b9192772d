/*
 * Receives a decoded value in onSuccess and replaces target.value with a new filtered list of
 * maps, with the behaviour chosen by mode. Mode 0 keeps the Map elements of a top-level list. Any
 * other mode treats those maps as groups, flattens each group's "urunler" list of maps, and drops
 * products whose "aktif" is Boolean.FALSE. Input that is not a list counts as empty, and elements
 * that are not maps are skipped, so an empty list is stored rather than an error being raised.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ProductListConsumer implements ActionHandler {
    public final byte mode;
    public final SerializableHolder target;

    public ProductListConsumer(SerializableHolder target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object value) {
        byte mode = this.mode;
        List emptyList = EmptyListHolder.EMPTY;
        SerializableHolder target = this.target;
        switch (mode) {
            case 0:
                // A value that is not a List, including null, falls back to the shared empty list,
                // so target ends up holding an empty list.
                List rawList = value instanceof List ? (List) value : null;
                if (rawList == null) {
                    rawList = emptyList;
                }
                Iterable parts = rawList;
                ArrayList products = new ArrayList();
                for (Object obj : parts) {
                    Map map = obj instanceof Map ? (Map) obj : null;
                    if (map != null) {
                        products.add(map);
                    }
                }

                target.value = products;
                return;
            default:
                List rawList2 = value instanceof List ? (List) value : null;
                if (rawList2 == null) {
                    rawList2 = emptyList;
                }
                Iterable parts2 = rawList2;
                ArrayList products2 = new ArrayList();
                for (Object obj : parts2) {
                    Map map = obj instanceof Map ? (Map) obj : null;
                    if (map != null) {
                        products2.add(map);
                    }
                }

                // Collects active products from every group in group order; e.g. groups [[a, b],
                // [c]] with b inactive give [a, c].
                ArrayList first = new ArrayList();

                Iterator it = products2.iterator();
                while (it.hasNext()) {
                    Object element = it.next();
                    // The cast cannot fail because products2 holds only the Map elements added by
                    // the filter above.
                    Map it2 = (Map) element;
                    Object obj = it2.get("urunler");
                    List unwrappedProduct = obj instanceof List ? (List) obj : null;
                    if (unwrappedProduct == null) {
                        unwrappedProduct = emptyList;
                    }
                    Iterable unwrappedName = unwrappedProduct;

                    ArrayList items = new ArrayList();
                    for (Object obj2 : unwrappedName) {
                        Map map = obj2 instanceof Map ? (Map) obj2 : null;
                        if (map != null) {
                            items.add(map);
                        }
                    }

                    // Products explicitly marked inactive are skipped
                    ArrayList active = new ArrayList();
                    Iterator it3 = items.iterator();
                    while (it3.hasNext()) {
                        Object element2 = it3.next();
                        Map it4 = (Map) element2;
                        // A missing key yields null, which does not match Boolean.FALSE, so
                        // products with no "aktif" entry are kept.
                        if (!DiffUtils.safeEquals(it4.get("aktif"), Boolean.FALSE)) {
                            active.add(element2);
                        }
                    }

                    ListAppender.addAll(first, active);
                }

                target.value = first;
                return;
        }
    }
}
