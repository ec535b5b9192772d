/*
 * Singleton BiConsumer whose accept always throws the error that Errors.create builds from its
 * first argument. Loading the class also runs a JsonUtils2 build over SizeKindOption, annotated
 * three times around a Factory(1), with tags 2 and 3.
 */
package unnamed;

public final class ThrowingBiConsumer5 implements BiConsumer {
    public static final ThrowingBiConsumer5 INSTANCE = new ThrowingBiConsumer5();

    static {
        Class<SizeKindOption> cls = SizeKindOption.class;
        Class<SizeKindOption> cls2 = SizeKindOption.class;
        // The built value is not stored anywhere.
        JsonUtils2.build(JsonUtils2.annotate(SizeKindOption.class,
                JsonUtils2.withTag(JsonUtils2.annotate(cls2, JsonUtils2.withTag(JsonUtils2.annotate(cls, new Factory(1)), 2)), 3)));
    }

    @Override // unnamed.BiConsumer
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
