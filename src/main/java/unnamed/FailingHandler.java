/*
 * A singleton BiConsumer whose accept always throws what Errors.create builds from its first
 * argument and ignores the second. Loading the class also builds, and discards, a JsonUtils2
 * description of CategoryOutProductMapping.
 */
package unnamed;

public final class FailingHandler implements BiConsumer {
    public static final FailingHandler INSTANCE = new FailingHandler();

    @Override // unnamed.BiConsumer
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }

    static {
        Class<CategoryOutProductMapping> cls = CategoryOutProductMapping.class;
        JsonUtils2.build(JsonUtils2.annotate(CategoryOutProductMapping.class, JsonUtils2.withTag(JsonUtils2.annotate(CategoryOutProductMapping.class, JsonUtils2.withTag(JsonUtils2.annotate(CategoryOutProductMapping.class, JsonUtils2.withTag(JsonUtils2.annotate(cls, new Factory(1)), 2)), 3)), 4)));
    }
}
