/*
 * Registers a field-parser chain for FieldOption once, when the class initializes. It exposes a
 * singleton whose accept always throws the failure built from its first argument.
 */
package unnamed;

public final class ParserRegistry implements PairConsumer {
    public static final ParserRegistry INSTANCE;

    static {
        ParserRegistry parserRegistry = new ParserRegistry();
        Class<FieldOption> cls = FieldOption.class;
        // The chain is built from the inside out: bindField over an ArgumentBox(1), then five
        // rounds of withFieldOrder (2 through 6), each wrapped in another bindField, and the
        // result is registered.
        JsonUtils2.register(JsonUtils2.bindField(FieldOption.class, JsonUtils2.withFieldOrder(JsonUtils2.bindField(cls, JsonUtils2.withFieldOrder(JsonUtils2.bindField(cls, JsonUtils2.withFieldOrder(JsonUtils2.bindField(cls, JsonUtils2.withFieldOrder(JsonUtils2.bindField(cls, JsonUtils2.withFieldOrder(JsonUtils2.bindField(cls, new ArgumentBox(1)), 2)), 3)), 4)), 5)), 6)));
        INSTANCE = parserRegistry;
    }

    @Override // unnamed.PairConsumer
    public final void accept(Object obj, Object obj2) {
        throw CoreHelpers.failure(obj);
    }
}
