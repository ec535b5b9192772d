/*
 * Interface with a value conversion and an iterator, both left to implementations.
 */
package unnamed;

import java.util.Iterator;

public interface ViewCollector {
   Object convert(Object value);

   Iterator iterator();
}
