/*
 * Stateless PairConsumer singleton whose accept ignores its second argument and always throws the
 * error that Errors.create builds from the first.
 */
package unnamed;

public final class ThrowOnAcceptHandler implements PairConsumer {
    public static final ThrowOnAcceptHandler INSTANCE = new ThrowOnAcceptHandler();

    static {
        // Runs once at class load, wrapping ArgumentBox(1) in six ofClass(FieldOption) layers with
        // indices 2 to 6 between them; the result is not stored.
        JsonUtils2.complete(JsonUtils2.ofClass(FieldOption.class, JsonUtils2.withIndex(JsonUtils2.ofClass(FieldOption.class, JsonUtils2.withIndex(JsonUtils2.ofClass(FieldOption.class, JsonUtils2.withIndex(JsonUtils2.ofClass(FieldOption.class, JsonUtils2.withIndex(JsonUtils2.ofClass(FieldOption.class, JsonUtils2.withIndex(JsonUtils2.ofClass(FieldOption.class, new ArgumentBox(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
