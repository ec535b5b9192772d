/*
 * Fixed-capacity last-in, first-out pool. acquire pops the most recently stored object, or returns
 * null when the pool is empty. release pushes a SolverRow and drops it when the pool is full.
 * releaseUnique pushes any object after a linear scan rules out one already held. Capacity is
 * maxPoolSize, which must be positive, or 256 for the no-argument constructor. The two
 * constructors differ in mode, which only decides whether acquire checks the popped item for null.
 * Nothing is synchronized.
 */
package unnamed;

public class ObjectPool {
    public int size;
    public final Object[] items;
    public final byte mode;

    public ObjectPool(int maxPoolSize) {
        super();
        this.mode = 0;
        if(maxPoolSize <= 0) {
            DispatchHelper.throwIllegalArgument("The max pool size must be > 0");
            throw null;
        }

        this.items = new Object[maxPoolSize];
    }

    public Object acquire() {
        byte mode = this.mode;
        Object[] items = this.items;
        switch(mode) {
            case 0: {
                if(this.size > 0) {
                    Object item = items[this.size - 1];
                    item.getClass();
                    // Clearing the slot means the pool holds no reference to an object it handed
                    // out.
                    items[this.size - 1] = null;
                    --this.size;
                    return item;
                }

                return null;
            }
            default: {
                int last = this.size;
                Object result;
                if(last > 0) {
                    last -= 1;
                    result = items[last];
                    items[last] = null;
                    this.size = last;
                }
                else {
                    result = null;
                }

                return result;
            }
        }
    }

    public void release(SolverRow row) {
        // A full pool ignores the row; e.g. with 256 slots used, the 257th release is dropped.
        if(this.size < this.items.length) {
            this.items[this.size] = row;
            ++this.size;
        }
    }

    public boolean releaseUnique(Object item) {
        int i;
        Object[] items;
        for(i = 0; true; ++i) {
            items = this.items;
            if(i >= this.size) {
                break;
            }

            // Compares by identity, so an equal but distinct object is not treated as a duplicate.
            if(items[i] == item) {
                // A duplicate is reported and rejected, and size stays unchanged.
                Preconditions2.reportError("Already in the pool!");
                return false;
            }
        }

        i = this.size;
        if(i < items.length) {
            items[i] = item;
            this.size = i + 1;
            return true;
        }

        return false;
    }

    public ObjectPool() {
        this.mode = 1;
        this.items = new Object[256];
    }
}
