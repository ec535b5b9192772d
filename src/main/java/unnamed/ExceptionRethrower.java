/*
 * Encoder whose encode always throws the error that Errors.create builds from the value; the
 * static block creates its single instance and runs JsonUtils2.build on a FieldOption annotation
 * holding ArgumentBox(1).
 */
package unnamed;

public final class ExceptionRethrower implements ValueEncoder {
    public static final ExceptionRethrower INSTANCE;

    static {
        INSTANCE = new ExceptionRethrower();
        JsonUtils2.build(JsonUtils2.annotate(FieldOption.class, new ArgumentBox(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
