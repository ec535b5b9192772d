package unnamed;

/**
 * Value handler that always fails with the given value.
 */
public final class ExceptionRethrowHandlerC implements ValueHandler {
    public static final ExceptionRethrowHandlerC instance = new ExceptionRethrowHandlerC();

    // Builds the field description once at class load; the result is not kept
    static {
        // Three nested indexed annotations, for indexes 1 through 3.
        JsonUtils2.build(JsonUtils2.annotate(FieldOption.class, JsonUtils2.withIndex(JsonUtils2.annotate(FieldOption.class, JsonUtils2.withIndex(JsonUtils2.annotate(FieldOption.class, new ArgumentBox(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw Errors.create(value);
    }
}
