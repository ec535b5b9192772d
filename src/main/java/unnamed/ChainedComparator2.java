/*
 * Orders two objects either by a chain of key extractors or by one delegate. With kind 0, each
 * Transformer pulls a key from both objects, compareNullable compares the keys, and the first
 * non-zero result wins. Equal keys everywhere, or an empty array, give 0. Any other kind returns
 * the Number produced by the CallbackHandler's combine.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator2 implements Comparator {

    public final byte kind;
    public final Object comparators;
    public ChainedComparator2(Object comparators, byte kind) {
        this.kind = kind;
        this.comparators = comparators;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        byte kind = this.kind;
        Object comparators = this.comparators;
        switch (kind) {
            case 0:{
                Transformer[] comparators0 = (Transformer[]) comparators;
                int result = 0;

                for (Transformer comparator : comparators0) {
                    // Keys are compared in array order; later extractors act only as tie-breakers.
                    int part = ComparatorUtils.compareNullable((Comparable) comparator.apply2(o1), (Comparable) comparator.apply2(o2));
                    if (part != 0) {
                        result = part;
                        break;
                    }
                }
                return result;
            }
            default:{
                CallbackHandler comparators0 = (CallbackHandler) comparators;
                return ((Number) comparators0.combine(o1, o2)).intValue();
            }
        }
    }

}
