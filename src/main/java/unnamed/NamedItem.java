/*
 * An abstract named unit of work with a cancelable flag and a mutable next run time; subclasses
 * supply runOnce.
 */
package unnamed;

public abstract class NamedItem {
    public final String name;
    public final boolean cancelable;
    public long nextRunTime;

    public NamedItem(String str, boolean z) {
        // Calling getClass fails fast with a NullPointerException for a null name.
        str.getClass();
        this.name = str;
        this.cancelable = z;
        this.nextRunTime = -1L;
    }

    public abstract long runOnce();

    @Override
    public final String toString() {
        return this.name;
    }
}
