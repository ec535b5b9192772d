/*
 * Throwing BiConsumer singleton whose static block registers a SizeKindOption entry mapped
 * straight to Factory(1), with no jsonOf nesting.
 */
package unnamed;

public final class ThrowingHandlerB implements BiConsumer {
    public static final ThrowingHandlerB INSTANCE = new ThrowingHandlerB();
    static {
        JsonUtils2.register(
                JsonUtils2.entry(
                        SizeKindOption.class,
                        new Factory(1)));
    }


    @Override
    public final void handle(Object t, Object u) {
        throw Errors.create(t);
    }
}
