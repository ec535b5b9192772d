/*
 * Registers, once when the class is first loaded, a chain of SizeKindOption bindings built around
 * Factory(1). As an error handler, it turns any value it receives into a thrown exception through
 * Errors.wrap.
 */
package unnamed;

public final class FullTypeAdapters implements BiConsumer {
    public static final FullTypeAdapters INSTANCE = new FullTypeAdapters();

    static {
        // Ten nested levels, each bound to SizeKindOption and tagged 2 through 10.
        JsonUtils2.register(JsonUtils2.bind(SizeKindOption.class,
                JsonUtils2.chain(JsonUtils2.bind(SizeKindOption.class,
                JsonUtils2.chain(JsonUtils2.bind(SizeKindOption.class,
                JsonUtils2.chain(JsonUtils2.bind(SizeKindOption.class,
                JsonUtils2.chain(JsonUtils2.bind(SizeKindOption.class,
                JsonUtils2.chain(JsonUtils2.bind(SizeKindOption.class,
                JsonUtils2.chain(JsonUtils2.bind(SizeKindOption.class,
                JsonUtils2.chain(JsonUtils2.bind(SizeKindOption.class,
                JsonUtils2.chain(JsonUtils2.bind(SizeKindOption.class,
                JsonUtils2.chain(JsonUtils2.bind(SizeKindOption.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)), 9)), 10)));
    }

    @Override
    public final void handleError(Object value, Object other) {
        // The second argument is ignored. The handler never returns normally, so no caller
        // continues past an error handed to it.
        throw Errors.wrap(value);
    }
}
