/*
 * Registers a converter chain for SizeKindOption once, when the class initializes. It exposes a
 * singleton whose accept always throws the failure built from its first argument.
 */
package unnamed;

public final class ConverterRegistry implements PairConsumer {
    public static final ConverterRegistry INSTANCE;

    static {
        ConverterRegistry converterRegistry = new ConverterRegistry();
        Class<SizeKindOption> cls = SizeKindOption.class;
        // The chain is built from the inside out: bind over a Factory(1), then six rounds of
        // withOrder (2 through 7), each wrapped in another bind, and the result is registered.
        JsonUtils2.register(JsonUtils2.bind(SizeKindOption.class, JsonUtils2.withOrder(JsonUtils2.bind(cls, JsonUtils2.withOrder(JsonUtils2.bind(cls, JsonUtils2.withOrder(JsonUtils2.bind(cls, JsonUtils2.withOrder(JsonUtils2.bind(cls, JsonUtils2.withOrder(JsonUtils2.bind(cls, JsonUtils2.withOrder(JsonUtils2.bind(cls, new Factory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
        INSTANCE = converterRegistry;
    }

    @Override // unnamed.PairConsumer
    public final void accept(Object obj, Object obj2) {
        throw CoreHelpers.failure(obj);
    }
}
