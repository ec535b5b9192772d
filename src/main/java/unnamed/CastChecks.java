package unnamed;

/** Reports a value that is not of the type the code needs. */
public abstract class CastChecks {
    public static void throwCastError(Object value, String typeName) {
        // A null value reads "null cannot be cast to ..."; otherwise the message starts with the
        // value's full class name.
        throw new ClassCastException((value == null ? "null" : value.getClass().getName()) + " cannot be cast to " + typeName);
    }
}
