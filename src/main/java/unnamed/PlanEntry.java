/*
 * Holds one plan row: a LongPair site, its list of shifts, an assignment value and a label, all
 * stored in final fields by the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlanEntry {
   public static final int MAX_TYPE;
   public final LongPair site;
   public final List shifts;
   public final ValueHolder2 assignment;
   public final String label;

   static {
      MAX_TYPE = 0;
      Collections.unmodifiableList(new ArrayList<>());
   }

   public PlanEntry(LongPair site, List shifts, ValueHolder2 assignment, String label) {
      this.site = site;
      this.shifts = shifts;
      this.assignment = assignment;
      this.label = label;
   }
}
