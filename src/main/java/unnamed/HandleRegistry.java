/*
 * Closeable base type holding one static HashMap shared by every subclass and caller.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class HandleRegistry implements Closeable {
   public static final HashMap CACHE = new HashMap();
}
