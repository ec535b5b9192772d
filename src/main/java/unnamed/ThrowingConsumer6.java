/*
 * Singleton pair consumer whose accept always throws what Errors.create builds from the first
 * argument; loading the class also registers a FieldOption binding.
 */
package unnamed;

public final class ThrowingConsumer6 implements PairConsumer {
    public static final ThrowingConsumer6 INSTANCE;

    static {
        ThrowingConsumer6 throwingConsumer6 = new ThrowingConsumer6();
        INSTANCE = throwingConsumer6;
        JsonUtils2.register(JsonUtils2.bind(FieldOption.class, new ArgumentBox(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }
}
