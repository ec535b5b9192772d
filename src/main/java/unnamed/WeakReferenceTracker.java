/*
 * Holds a synchronized HashSet and a ReferenceQueue, both created empty with the tracker.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class WeakReferenceTracker {
  public final Set set;

  public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
  
  public WeakReferenceTracker() {
    Set set = Collections.synchronizedSet(new HashSet<Object>());
    this.set = set;
  }
}
