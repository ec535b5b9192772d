package unnamed;

/**
 * Value handler that always fails with the given value; the context is ignored.
 */
public final class ExceptionRethrowHandler implements ValueHandler {
    public static final ExceptionRethrowHandler instance = new ExceptionRethrowHandler();

    // Builds the field description once at class load; the result is not kept
    static {
        // Four nested indexed annotations, for indexes 1 through 4.
        JsonUtils2.build(JsonUtils2.annotate(FieldOption.class, JsonUtils2.withIndex(JsonUtils2.annotate(FieldOption.class, JsonUtils2.withIndex(JsonUtils2.annotate(FieldOption.class, JsonUtils2.withIndex(JsonUtils2.annotate(FieldOption.class, new ArgumentBox(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw Errors.create(value);
    }
}
