/*
 * Encoder whose encode always throws the error that Errors.create builds from the value; the
 * static block creates its single instance and runs JsonUtils2.build on nested FieldOption
 * annotations that carry ArgumentBox(1) and the tags 2 and 3.
 */
package unnamed;

public final class UnexpectedHandler implements ValueEncoder {
    public static final UnexpectedHandler INSTANCE;

    static {
        INSTANCE = new UnexpectedHandler();
        JsonUtils2.build(JsonUtils2.annotate(FieldOption.class, JsonUtils2.withTag(JsonUtils2.annotate(FieldOption.class, JsonUtils2.withTag(JsonUtils2.annotate(FieldOption.class, new ArgumentBox(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
