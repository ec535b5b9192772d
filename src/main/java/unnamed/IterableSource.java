package unnamed;

import java.util.Iterator;

/**
 * Iterator is raw, so callers must cast each element.
 */
public interface IterableSource {
    Iterator iterator();
}
