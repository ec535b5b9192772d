/*
 * A read-only window onto a range of a BaseList that turns view indexes into backing indexes by
 * adding an offset. Nested sub-lists point straight at the original backing list, not at another
 * view.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends BaseList implements RandomAccess {

    public final BaseList backingList;
    public final int offset;
    public final int size;

    public SubListView(BaseList list, int fromIndex, int toIndex) {
        this.backingList = list;
        this.offset = fromIndex;
        // The range is checked against the backing list's current size. The view's size is fixed
        // here and does not follow later changes to the backing list.
        RangeChecks.checkSubRange(fromIndex, toIndex, list.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        int listSize = size;
        if (index >= 0 && index < listSize) {
            // For a view from 2 to 5, size is 3 and get(0) reads backing index 2.
            return backingList.get(offset + index);
        }
        // An index out of range is reported with a message such as "index: 7, size: 3".
        MessagingCompat.throwIndexOutOfBounds(JsonUtils2.buildIndexMessage(index, listSize, "index: ", ", size: "));
        return null;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RangeChecks.checkSubRange(fromIndex, toIndex, size);
        // The offsets add up: subList(1, 3) of the view above covers backing indexes 3 to 5.
        return new SubListView(backingList, fromIndex + offset, toIndex + offset);
    }
}
