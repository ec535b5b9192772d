package unnamed;

/** The shared empty list, EmptyList, under the names some callers use. */
public final class EmptyItems {
    /**
     * All three names are one object, so == holds between them.
     */
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;
    public static final EmptyList LIST = EmptyList.INSTANCE;
    public static final EmptyList c = EmptyList.INSTANCE;
}
