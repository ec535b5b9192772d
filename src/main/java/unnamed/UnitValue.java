package unnamed;

/** The one "no value" result that callbacks return (Kotlin's Unit). */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    /**
     * Same object as INSTANCE, so reference comparison matches either name.
     */
    public static final UnitValue TYPE_TWO = INSTANCE;

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
