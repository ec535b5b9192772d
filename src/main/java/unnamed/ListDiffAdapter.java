/*
 * Compares two lists by position for a diff. Item identity uses DiffUtils.safeEquals on the
 * elements themselves. Content is compared through an id field whose type depends on mode: mode 0
 * treats the elements as DeliveryPackage and compares poolId with equals. Any other mode treats
 * them as PoolOrder and compares id with safeEquals. Sizes and item identity behave the same in
 * every mode.
 */
package unnamed;

import java.util.List;

public final class ListDiffAdapter {
   public final byte mode;
   public final List oldItems;
   public final List newItems;

   public ListDiffAdapter(List oldItems, List newItems, byte mode) {
      this.mode = mode;
      this.oldItems = oldItems;
      this.newItems = newItems;
   }

   /**
    * Each position must be in range for its own list, or List.get throws.
    */
   public final boolean isSameItem(int oldPosition, int newPosition) {
      byte mode = this.mode;
      List newItems = this.newItems;
      List oldItems = this.oldItems;
      boolean same;
      switch(mode) {
      case 0:
         same = DiffUtils.safeEquals(oldItems.get(oldPosition), newItems.get(newPosition));
         break;
      default:
         same = DiffUtils.safeEquals(oldItems.get(oldPosition), newItems.get(newPosition));
      }

      return same;
   }

   public final boolean isSameContent(int oldPosition, int newPosition) {
      byte mode = this.mode;
      List newItems = this.newItems;
      List oldItems = this.oldItems;
      boolean same;
      switch(mode) {
      case 0:
         // The old record's poolId must be non-null because equals is called on it directly; the
         // new poolId may be null.
         DeliveryPackage oldRecord = (DeliveryPackage)oldItems.get(oldPosition);
         Object newId = ((DeliveryPackage)newItems.get(newPosition)).poolId;
         same = oldRecord.poolId.equals(newId);
         break;
      default:
         // Elements that are not PoolOrder throw ClassCastException here.
         PoolOrder oldOrder = (PoolOrder)oldItems.get(oldPosition);
         Object newOrderId = ((PoolOrder)newItems.get(newPosition)).id;
         same = DiffUtils.safeEquals(oldOrder.id, newOrderId);
      }

      return same;
   }

   /**
    * Both branches return newItems.size(), so mode does not affect the result.
    */
   public final int getNewSize() {
      byte mode = this.mode;
      List newItems = this.newItems;
      int size;
      switch(mode) {
      case 0:
         size = newItems.size();
         break;
      default:
         size = newItems.size();
      }

      return size;
   }

   public final int getOldSize() {
      byte mode = this.mode;
      List oldItems = this.oldItems;
      int size;
      switch(mode) {
      case 0:
         size = oldItems.size();
         break;
      default:
         size = oldItems.size();
      }

      return size;
   }
}
