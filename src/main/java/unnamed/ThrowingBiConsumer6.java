/*
 * Singleton BiConsumer whose accept always throws the error Errors.create builds from its first
 * argument. It registers a SizeKindOption binding with JsonUtils2 when the class loads.
 */
package unnamed;

public final class ThrowingBiConsumer6 implements BiConsumer {
    public static final ThrowingBiConsumer6 INSTANCE = new ThrowingBiConsumer6();

    static {
        JsonUtils2.register(JsonUtils2.ofClass(SizeKindOption.class, new FieldTag(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
