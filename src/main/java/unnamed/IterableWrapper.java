/*
 * Adapts a held object to IterableSource, with the type byte deciding how iterator() reads the
 * source.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements IterableSource {
    public final Object source;
    public final byte type;

    public IterableWrapper(Object obj, byte b) {
        this.type = b;
        this.source = obj;
    }

    @Override // unnamed.IterableSource
    public final Iterator iterator() {
        switch (this.type) {
            case 0:
                // With type 0 the source must be an Iterable, so each call gets a fresh iterator.
                return ((Iterable) this.source).iterator();
            case 1:
                return new SourceIterator(this);
            default:
                // Any type other than 0 or 1 treats the source as an Iterator and returns that
                // same object each time, so repeated calls share one position.
                return (Iterator) this.source;
        }
    }
}
