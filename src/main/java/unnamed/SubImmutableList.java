/*
 * A view over a slice of a parent ItemList2 that stores only an offset and size and shares the
 * parent's internal array. It maps index i to parent index offset + i.
 */
package unnamed;

public final class SubImmutableList extends ItemList2 {
   public final transient int offset;
   public final transient int size;
   public final ItemList2 parentList;

   public SubImmutableList(ItemList2 parentList, int offset, int size) {
      super();
      this.parentList = parentList;
      this.offset = offset;
      this.size = size;
   }

   @Override
   public final int endOffset() {
      // Offsets add up: a view at offset 2 over a parent starting at 3 starts at 5 in the array,
      // and with size 4 it ends at 9.
      return this.parentList.startOffset() + this.offset + this.size;
   }

   @Override
   public final int startOffset() {
      return this.parentList.startOffset() + this.offset;
   }

   @Override
   public final Object get(int index) {
      // The index is checked against this view's size, so an index valid in the parent but past
      // this slice is rejected.
      RangeChecks.checkElementIndex(index, this.size);
      int parentIndex = index + this.offset;
      return this.parentList.get(parentIndex);
   }

   @Override
   public final Object[] internalArray() {
      return this.parentList.internalArray();
   }

   @Override
   public final ItemList2 subList(int fromIndex, int toIndex) {
      RangeChecks.checkRangeIndexes(fromIndex, toIndex, this.size);
      int offset = this.offset;
      // Bounds are checked against this view, then shifted by the offset and requested from the
      // parent: 1 to 3 on a view at offset 2 becomes 3 to 5.
      return this.parentList.subList(fromIndex + offset, toIndex + offset);
   }

   @Override
   public final int size() {
      return this.size;
   }
}
