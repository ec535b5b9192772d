/*
 * Registers a nested SizeKindOption binding with JsonUtils2 from its static initializer, so
 * registration happens once, when the class is first initialized, for instance on first use of
 * INSTANCE. Its accept method only throws.
 */
package unnamed;

public final class SizeKindBinder implements BiConsumer {
    public static final SizeKindBinder INSTANCE = new SizeKindBinder();

    static {
        // Built innermost first: Factory(1) is bound to SizeKindOption, then withIndex wraps it
        // with 2, 3, 4 and 5 in turn, and bindType rebinds each wrapper. The outermost binding is
        // the one that gets registered.
        JsonUtils2.register(
                JsonUtils2.bindType(
                        SizeKindOption.class,
                        JsonUtils2.withIndex(
                                JsonUtils2.bindType(
                                        SizeKindOption.class,
                                        JsonUtils2.withIndex(
                                                JsonUtils2.bindType(
                                                        SizeKindOption.class,
                                                        JsonUtils2.withIndex(
                                                                JsonUtils2.bindType(
                                                                        SizeKindOption.class,
                                                                        JsonUtils2.withIndex(
                                                                                JsonUtils2.bindType(
                                                                                        SizeKindOption.class,
                                                                                        new Factory(1)
                                                                                ),
                                                                                2
                                                                        )
                                                                ),
                                                                3
                                                        )
                                                ),
                                                4
                                        )
                                ),
                                5
                        )
                )
        );
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Each call throws the exception that Errors.create builds from the first argument; the
        // second argument is never read.
        throw Errors.create(obj);
    }
}
