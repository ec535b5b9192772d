package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Single use: the first iterator call takes the source atomically, and every later call, from any
 * thread, fails.
 */
public final class LineIterable implements IterableSource {
    public final AtomicReference source;

    public LineIterable(IterableSource m) {
        this.source = new AtomicReference(m);
    }

	@Override
	public final Iterator iterator() {
		IterableSource andSet = (IterableSource) this.source.getAndSet(null);
		if (andSet != null) {
			return andSet.iterator();
		}
		Preconditions2.fail("This sequence can be consumed only once.");
		return null;
	}
}
