package unnamed;

/** A function of no arguments (Kotlin's Function0): called to give its value. */
public interface Callable2 {
    /**
     * Callers with nothing to give return a marker such as UnitValue.INSTANCE.
     */
    Object call();
}
