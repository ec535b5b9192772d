/*
 * Singleton BiConsumer whose handle always throws the error that Errors.create builds from its
 * first argument, ignoring the second. Loading the class registers, through JsonUtils2.register,
 * an entry keyed by SizeKindOption. Its value wraps further SizeKindOption entries in jsonOf four
 * levels deep, with Factory(1) innermost and the numbers 2, 3, 4 and 5 from the inside out.
 */
package unnamed;

public final class ThrowingHandler implements BiConsumer {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();
    static {
        JsonUtils2.register(
                JsonUtils2.entry(
                        SizeKindOption.class,
                        JsonUtils2.jsonOf(
                                JsonUtils2.entry(
                                        SizeKindOption.class,
                                        JsonUtils2.jsonOf(
                                                JsonUtils2.entry(
                                                        SizeKindOption.class,
                                                        JsonUtils2.jsonOf(
                                                                JsonUtils2.entry(SizeKindOption.class,
                                                                        JsonUtils2.jsonOf(JsonUtils2.entry(SizeKindOption.class, new Factory(1)), 2)),
                                                                3)),
                                                4)),
                                5)));
    }


    @Override
    public final void handle(Object t, Object u) {
        throw Errors.create(t);
    }
}
