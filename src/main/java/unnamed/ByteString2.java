/*
 * A List with random access that can produce a copy sized for a given capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ByteString2 extends List, RandomAccess
{
    ByteString2 mutableCopyWithCapacity(final int capacity);
}
