/*
 * Installs type metadata once, at class load. The static block nests twelve registerType calls on
 * TypeMarker, with withTypeTag calls carrying tags 2 to 12 between them, around a TypeNode(1), and
 * passes the result to JsonUtils2.install. INSTANCE is created before that block runs, because
 * static initializers run in text order.
 */
package unnamed;

public final class TypeRegistry implements EntryConsumer {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    static {
        JsonUtils2.install(JsonUtils2.registerType(TypeMarker.class,
                JsonUtils2.withTypeTag(JsonUtils2.registerType(TypeMarker.class,
                JsonUtils2.withTypeTag(JsonUtils2.registerType(TypeMarker.class,
                JsonUtils2.withTypeTag(JsonUtils2.registerType(TypeMarker.class,
                JsonUtils2.withTypeTag(JsonUtils2.registerType(TypeMarker.class,
                JsonUtils2.withTypeTag(JsonUtils2.registerType(TypeMarker.class,
                JsonUtils2.withTypeTag(JsonUtils2.registerType(TypeMarker.class,
                JsonUtils2.withTypeTag(JsonUtils2.registerType(TypeMarker.class,
                JsonUtils2.withTypeTag(JsonUtils2.registerType(TypeMarker.class,
                JsonUtils2.withTypeTag(JsonUtils2.registerType(TypeMarker.class,
                JsonUtils2.withTypeTag(JsonUtils2.registerType(TypeMarker.class,
                JsonUtils2.withTypeTag(JsonUtils2.registerType(TypeMarker.class,
                new TypeNode(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void accept(Object key, Object value) {
        // Every call throws the error from Errors.create for the key, and the value is ignored, so
        // no entry is ever accepted.
        throw Errors.create(key);
    }
}
