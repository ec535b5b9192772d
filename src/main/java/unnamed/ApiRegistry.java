/*
 * Installs field metadata once, at class load. The static block nests seven registerField calls on
 * FieldMarker, with withFieldTag calls carrying tags 2 to 7 between them, around a FieldNode(1),
 * and passes the result to JsonUtils2.install. INSTANCE is created before that block runs, because
 * static initializers run in text order.
 */
package unnamed;

public final class ApiRegistry implements EntryConsumer {
    public static final ApiRegistry INSTANCE = new ApiRegistry();

    static {
        JsonUtils2.install(JsonUtils2.registerField(FieldMarker.class,
                JsonUtils2.withFieldTag(JsonUtils2.registerField(FieldMarker.class,
                JsonUtils2.withFieldTag(JsonUtils2.registerField(FieldMarker.class,
                JsonUtils2.withFieldTag(JsonUtils2.registerField(FieldMarker.class,
                JsonUtils2.withFieldTag(JsonUtils2.registerField(FieldMarker.class,
                JsonUtils2.withFieldTag(JsonUtils2.registerField(FieldMarker.class,
                JsonUtils2.withFieldTag(JsonUtils2.registerField(FieldMarker.class,
                new FieldNode(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object key, Object value) {
        // Every call throws, and the value is ignored, so no entry is ever accepted here.
        throw Errors.create(key);
    }
}
