/*
 * Shared BiConsumer whose accept always throws Errors.create of its first argument; loading the
 * class registers FieldTag(1) under three annotated FieldOption layers, nested with 2 and 3.
 */
package unnamed;

public final class WrappedRegistrar implements BiConsumer {
    public static final WrappedRegistrar INSTANCE;

    static {
        WrappedRegistrar instance = new WrappedRegistrar();
        INSTANCE = instance;
        JsonUtils2.register(JsonUtils2.annotate(FieldOption.class, JsonUtils2.nest(JsonUtils2.annotate(FieldOption.class, JsonUtils2.nest(JsonUtils2.annotate(FieldOption.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
