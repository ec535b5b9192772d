package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A CBOR array whose nesting depth is capped at 8.
 */
public final class CborArray extends CborValue {
    public final int depth;
    public final ItemList2 items;

    public CborArray(ImmutableObjectList2 items) throws ValueFormatException {
        items.getClass();
        this.items = items;
        int i = 0;
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            int tagNumber = ((CborValue) this.items.get(i2)).getTagNumber();
            if (i < tagNumber) {
                i = tagNumber;
            }
        }
        // The depth is one more than the deepest item, so an empty array gets 1. A depth above 8
        // is rejected in the constructor.
        int i3 = i + 1;
        this.depth = i3;
        if (i3 > 8) {
            throw new ValueFormatException("Exceeded cutoff limit for max depth of cbor value");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        CborValue other = (CborValue) obj;
        int type = other.getType();
        int majorType = CborValue.majorType((byte) Byte.MIN_VALUE);
        // Other major types order by type number first, so the cast below only ever sees arrays.
        if (majorType != type) {
            return majorType - other.getType();
        }
        CborArray cborArray = (CborArray) other;
        // The shorter array always sorts first. For example, [9] comes before [1, 2]; items are
        // compared only when the sizes match.
        if (this.items.size() != cborArray.items.size()) {
            return this.items.size() - cborArray.items.size();
        }
        ItemList2 itemList = this.items;
        for (int i = 0; i < itemList.size(); i++) {
            int compareTo = ((CborValue) itemList.get(i)).compareTo((CborValue) cborArray.items.get(i));
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    @Override
    public final int getTagNumber() {
        return this.depth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CborArray.class != obj.getClass()) {
            return false;
        }
        CborArray cborArray = (CborArray) obj;
        return this.items.equals(cborArray.items);
    }

    @Override
    public final int hashCode() {
        // The hash mixes the array major type with the items, which matches equals comparing items
        // alone within this class.
        return Arrays.hashCode(new Object[]{Integer.valueOf(CborValue.majorType((byte) Byte.MIN_VALUE)), this.items});
    }

    @Override
    public final String toString() {
        ItemList2 itemList = this.items;
        if (itemList.isEmpty()) {
            return "[]";
        }
        ArrayList arrayList = new ArrayList();
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            // Item text is re-indented by two spaces so nested arrays print as a tree.
            arrayList.add(((CborValue) itemList.get(i)).toString().replace("\n", "\n  "));
        }
        String sb = "[\n  ";
        try {
            StringBuilder sb2 = new StringBuilder(sb);
            Iterator it = arrayList.iterator();
            if (it.hasNext()) {
                ((Appendable) sb2).append(ByteType.asCharSequence(it.next()));
                while (it.hasNext()) {
                    ((Appendable) sb2).append((CharSequence) ",\n  ");
                    ((Appendable) sb2).append(ByteType.asCharSequence(it.next()));
                }
            }
            sb2.append("\n]");
            return sb2.toString();
        } catch (IOException e) {
            // A StringBuilder never throws IOException, so this branch is not expected to run.
            throw new AssertionError(e);
        }
    }
}
