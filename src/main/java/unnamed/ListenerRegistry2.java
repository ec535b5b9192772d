/*
 * Abstract base that gives subclasses a HashMap and an insertion-ordered LinkedHashSet; reset does
 * nothing here.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class ListenerRegistry2 {
    public final HashMap map = new HashMap();
    public final LinkedHashSet set = new LinkedHashSet();

    public void reset() {
    }
}
