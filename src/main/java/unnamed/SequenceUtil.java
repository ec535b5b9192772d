package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Sequences over iterators (Kotlin's asSequence / toList). */
public abstract class SequenceUtil {
    // a sequence that can be walked only once
    public static IterableSource asSequence(Iterator iterator) {
        // Every walk gets the same iterator, so only the first one yields elements.
        return new LineIterable(() -> iterator);
    }

    public static ArrayList toList(IterableSource sequence) {
        ArrayList list = new ArrayList();
        for (Iterator it = sequence.iterator(); it.hasNext(); ) {
            list.add(it.next());
        }
        return list;
    }
}
