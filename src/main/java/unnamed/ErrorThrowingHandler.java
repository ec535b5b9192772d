/*
 * A PairConsumer whose accept throws whatever Errors.create builds from its first argument; one
 * shared INSTANCE is exposed. Loading the class also registers a binding for SizeKindOption
 * through JsonUtils2.
 */
package unnamed;

public final class ErrorThrowingHandler implements PairConsumer {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();
    static {
        Class<SizeKindOption> sizeKindOptionClass = SizeKindOption.class;
        Class<SizeKindOption> sizeKindOptionClass2 = SizeKindOption.class;
        Class<SizeKindOption> sizeKindOptionClass3 = SizeKindOption.class;
        // The innermost bind pairs SizeKindOption with Factory(1); each outer layer tags the
        // previous binding (2, then 3, then 4) and binds it to the same class again before the
        // outermost result is registered.
        JsonUtils2.register(
                JsonUtils2.bind(
                        SizeKindOption.class,
                        JsonUtils2.tagged(
                                JsonUtils2.bind(
                                        sizeKindOptionClass3,
                                        JsonUtils2.tagged(
                                                JsonUtils2.bind(
                                                        sizeKindOptionClass2,
                                                        JsonUtils2.tagged(
                                                                JsonUtils2.bind(
                                                                        sizeKindOptionClass, new Factory(1)),
                                                                2)),
                                                3)),
                                4)));
    }
    @Override
    public final void accept(Object value, Object other) {
        // The second argument is ignored.
        throw Errors.create(value);
    }
}
