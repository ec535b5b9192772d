package unnamed;

public abstract class ComparatorUtils {

    /**
     * Requires at least one transformer; an empty array fails with IllegalArgumentException.
     */
    public static CompositeTask combine(Transformer... transformers) {
        if(transformers.length > 0) {
            return new CompositeTask(transformers, ((byte)0));
        }
        MessagingCompat.throwIllegalArgument("Failed requirement.");
        return null;
    }

    /**
     * Orders null before any non-null value; two nulls or the same reference compare equal.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        if(first == second) {
            return 0;
        }
        if(first == null) {
            return -1;
        }
        if(second == null) {
            return 1;
        }
        return ((Comparable)first).compareTo(((Object)second));
    }
}
