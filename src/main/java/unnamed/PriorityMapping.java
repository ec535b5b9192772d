/*
 * Two-way mapping between datatransport Priority values and integers: DEFAULT is 0, VERY_LOW 1 and
 * HIGHEST 2. getValue and getPriority each look up one direction and pass an unmapped key to a
 * failure helper. They return 0 or null only if that helper returns.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final HashMap priorityToValue = new HashMap();
    public static final SparseArray valueToPriority = new SparseArray();

    public static int getValue(Priority priority) {
        Integer num = (Integer) priorityToValue.get(priority);
        if (num != null) {
            return num;
        }
        Preconditions2.failWith(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static Priority getPriority(int i) {
        Priority priority = (Priority) valueToPriority.get(i);
        if (priority != null) {
            return priority;
        }
        MessagingCompat.throwIllegalArgument(JsonUtils2.withPrefix(i, "Unknown Priority for value "));
        return null;
    }

    static {
        priorityToValue.put(Priority.DEFAULT, Integer.valueOf(0));
        priorityToValue.put(Priority.VERY_LOW, Integer.valueOf(1));
        priorityToValue.put(Priority.HIGHEST, Integer.valueOf(2));
        // The reverse table is built from the forward one after it is filled, so both stay in
        // agreement and a new entry needs adding only above.
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            valueToPriority.append(((Integer) priorityToValue.get(priority)).intValue(), priority);
        }
    }
}
