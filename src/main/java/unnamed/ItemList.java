/*
 * Random-access list over a fixed array of ByteString values. The size and get calls read the
 * array directly, so get raises the array's own index exception when out of range. The lookup
 * methods return their miss result at once for any object that is not a ByteString. Only
 * ByteString arguments go on to the typed overloads in the base class.
 */
package unnamed;

import java.util.RandomAccess;

public final class ItemList extends BaseItemList implements RandomAccess {
    public final ByteString[] items;
    public final int[] indices;

    public ItemList(ByteString[] items, int[] indices) {
        this.items = items;
        this.indices = indices;
    }

    @Override // unnamed.BaseItemList, java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override // unnamed.BaseItemList
    public final int getSize() {
        return this.items.length;
    }

    @Override // java.util.List
    public final Object get(int i) {
        return this.items[i];
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
