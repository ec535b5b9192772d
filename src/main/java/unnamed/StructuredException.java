package unnamed;

/** A runtime failure of the code's own checks (an unmatched case, a lateinit read too early). */
public class StructuredException extends RuntimeException {
    public StructuredException() {
    }

    /**
     * Carries the message naming what failed; the no-argument form carries none.
     */
    public StructuredException(String message) {
        super(message);
    }
}
