/*
 * Uses the same pattern as the longer chain: at class load it registers three SizeKindOption
 * bindings around Factory(1). As a handler, it throws any value it receives through Errors.wrap.
 */
package unnamed;

public final class PartialTypeAdapters implements BiConsumer {
    public static final PartialTypeAdapters INSTANCE = new PartialTypeAdapters();

    static {
        // Two nested levels, each bound to SizeKindOption and tagged 2 and 3.
        JsonUtils2.register(JsonUtils2.bind(SizeKindOption.class,
                JsonUtils2.chain(JsonUtils2.bind(SizeKindOption.class,
                JsonUtils2.chain(JsonUtils2.bind(SizeKindOption.class, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void handleError(Object value, Object other) {
        throw Errors.wrap(value);
    }
}
