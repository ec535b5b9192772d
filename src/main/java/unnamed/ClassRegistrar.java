/*
 * Registers FieldOption once, when the class loads, through a chain of JsonUtils2 calls, and its
 * handle method rejects every value by throwing.
 */
package unnamed;

public final class ClassRegistrar implements ValueHandler {
    public static final ClassRegistrar INSTANCE = new ClassRegistrar();

    static {
        Class<FieldOption> cls = FieldOption.class;
        Class<FieldOption> cls1 = FieldOption.class;
        Class<FieldOption> cls2 = FieldOption.class;
        Class<FieldOption> cls3 = FieldOption.class;
        Class<FieldOption> cls4 = FieldOption.class;
        Class<FieldOption> cls5 = FieldOption.class;
        // The calls nest, so the innermost bindClass with OptionFactory(1) runs first, and each
        // outer withPosition wraps it with the next position, from 2 up to 7, before finish is
        // called.
        JsonUtils2.finish(JsonUtils2.bindClass(FieldOption.class,
                JsonUtils2.withPosition(JsonUtils2.bindClass(cls5,
                JsonUtils2.withPosition(JsonUtils2.bindClass(cls4, JsonUtils2.withPosition(JsonUtils2.bindClass(cls3,
                JsonUtils2.withPosition(JsonUtils2.bindClass(cls2, JsonUtils2.withPosition(JsonUtils2.bindClass(cls1,
                JsonUtils2.withPosition(JsonUtils2.bindClass(cls, new OptionFactory(1)), 2)), 3)), 4)), 5)), 6)),
                7)));
    }

    @Override
    public final void handle(Object value, Object extra) {
        throw ErrorFactory.unexpected(value);
    }
}
