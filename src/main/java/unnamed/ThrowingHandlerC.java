/*
 * Throwing BiConsumer singleton whose handle throws Errors.create of its first argument. Loading
 * the class registers a SizeKindOption entry that wraps Factory(1) in one jsonOf level with the
 * number 2.
 */
package unnamed;

public final class ThrowingHandlerC implements BiConsumer {
    public static final ThrowingHandlerC INSTANCE = new ThrowingHandlerC();
    static {
        JsonUtils2.register(
                JsonUtils2.entry(
                        SizeKindOption.class,
                        JsonUtils2.jsonOf(
                                JsonUtils2.entry(SizeKindOption.class,
                                        new Factory(1)),
                                2)));
    }


    @Override
    public final void handle(Object t, Object u) {
        throw Errors.create(t);
    }
}
