/*
 * Shared BiConsumer whose accept always throws Errors.create of its first argument; loading the
 * class registers a FieldTag(1)-annotated FieldOption.
 */
package unnamed;

public final class ExceptionRegistrar implements BiConsumer {
    public static final ExceptionRegistrar INSTANCE;

    static {
        ExceptionRegistrar instance = new ExceptionRegistrar();
        INSTANCE = instance;
        JsonUtils2.register(JsonUtils2.annotate(FieldOption.class, new FieldTag(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
