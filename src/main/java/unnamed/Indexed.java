package unnamed;

/** Marks a read-only collection or iterator (Kotlin's read-only marker). */
public interface Indexed {
}
