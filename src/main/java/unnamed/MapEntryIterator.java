/*
 * Iterates a CacheMap by index and returns itself as the current Map.Entry, so no entry object is
 * allocated per step. The entry methods work only while valid is true, that is after next and
 * before remove; at other times they call throwUnsupported, since the same object is reused for
 * each position. remove deletes through the map and moves index and end back so iteration
 * continues with the next element.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator
    implements Iterator, Map.Entry
{

    /**
     * Captures the size at creation; end is the last index, so an empty map gives end = -1 and
     * hasNext is false at once.
     */
    public MapEntryIterator(CacheMap cachemap)
    {
        valid = false;
        map = cachemap;
        end = cachemap.size - 1;
        index = -1;
    }

    /**
     * Compares the key and value at the current index, using safeEquals so nulls compare safely.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if(valid)
        {
            if(obj instanceof Map.Entry)
            {
                Map.Entry entry = (Map.Entry)obj;
                if(DiffUtils.safeEquals(entry.getKey(), map.keyAt(index)) && DiffUtils.safeEquals(entry.getValue(), map.valueAt(index)))
                    return true;
            }
            return false;
        }
        Preconditions2.throwUnsupported("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override
    public final Object getKey()
    {
        if(valid)
        {
            return map.keyAt(index);
        } else
        {
            Preconditions2.throwUnsupported("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final Object getValue()
    {
        if(valid)
        {
            return map.valueAt(index);
        } else
        {
            Preconditions2.throwUnsupported("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    /**
     * Only removals through this iterator lower end; a size change made in any other way is not
     * noticed.
     */
    @Override
    public final boolean hasNext()
    {
        return index < end;
    }

    @Override
    public final int hashCode()
    {
        if(valid)
        {
            Object key = map.keyAt(index);
            Object value = map.valueAt(index);
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
        Preconditions2.throwUnsupported("This container does not support retaining Map.Entry objects");
        return 0;
    }

    /**
     * For size 2: the first call moves index from -1 to 0, the second to 1, and the third throws
     * through throwNoSuchElement.
     */
    @Override
    public final Object next()
    {
        if(!hasNext())
        {
            MessagingCompat.throwNoSuchElement();
            return null;
        } else
        {
            index = index + 1;
            valid = true;
            return this;
        }
    }

    /**
     * Can run once per next; a second call throws IllegalStateException because valid is cleared.
     */
    @Override
    public final void remove()
    {
        if(!valid)
        {
            throw new IllegalStateException();
        } else
        {
            // With size 3 at index 0: removal makes index -1 and end 1, so the next call returns
            // the element that moved into slot 0.
            map.removeAt(index);
            index = index - 1;
            end = end - 1;
            valid = false;
            return;
        }
    }

    @Override
    public final Object setValue(Object obj)
    {
        if(valid)
        {
            return map.setValueAt(index, obj);
        } else
        {
            Preconditions2.throwUnsupported("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder()).append(getKey()).append("=").append(getValue()).toString();
    }

    public final CacheMap map;
    /**
     * Index of the last element still to visit; it goes down by one on each remove.
     */
    public int end;
    public int index;
    public boolean valid;
}
