/*
 * Throwing BiConsumer singleton like its siblings; its static block registers a SizeKindOption
 * entry that wraps Factory(1) in jsonOf two levels deep, with the numbers 2 and 3 from the inside
 * out.
 */
package unnamed;

public final class ThrowingHandlerAlt implements BiConsumer {
    public static final ThrowingHandlerAlt INSTANCE = new ThrowingHandlerAlt();
    static {
        JsonUtils2.register(
                JsonUtils2.entry(
                        SizeKindOption.class,
                        JsonUtils2.jsonOf(
                                JsonUtils2.entry(SizeKindOption.class,
                                        JsonUtils2.jsonOf(JsonUtils2.entry(SizeKindOption.class, new Factory(1)), 2)),
                                3)));
    }


    @Override
    public final void handle(Object t, Object u) {
        throw Errors.create(t);
    }
}
