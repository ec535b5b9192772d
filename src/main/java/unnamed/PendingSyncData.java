package unnamed;

import java.util.ArrayList;

/**
 * Plain holder: items and ids are fixed references, while note may be reassigned.
 */
public final class PendingSyncData {
   public final ArrayList items;
   public final ArrayList ids;
   public String note;

   public PendingSyncData(ArrayList items, ArrayList ids, String note) {
      this.items = items;
      this.ids = ids;
      this.note = note;
   }
}
