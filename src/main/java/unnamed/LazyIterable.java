/*
 * Builds a fresh iterator on each call, chosen by kind. Kind 0 calls the UiAction source and wraps
 * the Iterator it returns. Any other kind walks the source as a Node.
 */
package unnamed;

import java.util.Iterator;

public final class LazyIterable implements Iterable, Sequence {
    public final byte kind;
    public final Object source;

    public LazyIterable(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                return new IteratorWrapper((Iterator) ((UiAction) obj).call());
            default:
                return new NodeIterator2((Node) obj);
        }
    }
}
