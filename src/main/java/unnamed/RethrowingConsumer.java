/*
 * Pair consumer that ignores its second argument and throws whatever Errors.create builds from the
 * first; INSTANCE is a shared, stateless copy.
 */
package unnamed;

public final class RethrowingConsumer implements PairConsumer {
    public static final RethrowingConsumer INSTANCE = new RethrowingConsumer();

    public RethrowingConsumer() {
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }

    static {
        JsonUtils2.registerFields(JsonUtils2.newField(FieldOption.class, JsonUtils2.withTag(JsonUtils2.newField(FieldOption.class, new ArgumentBox(1)), 2)));
    }
}
