/*
 * Singleton hp0 whose method a throws the error Errors.create makes from its first argument,
 * ignoring the second. Class loading registers a FieldOption binding with JsonUtils2 once.
 */
package unnamed;

public final class ProtoErrorHandler2 implements hp0 {
    public static final ProtoErrorHandler2 INSTANCE = new ProtoErrorHandler2();

    static {
        // The registration wraps ArgumentBox(1) in three FieldOption binds, with atIndex 2 between
        // the first two binds and atIndex 3 between the last two.
        Class<FieldOption> optionClass = FieldOption.class;
        Class<FieldOption> optionClass2 = FieldOption.class;
        JsonUtils2.register(
                JsonUtils2.bind(
                        FieldOption.class,
                        JsonUtils2.atIndex(
                                JsonUtils2.bind(
                                        optionClass2,
                                        JsonUtils2.atIndex(
                                                JsonUtils2.bind(
                                                        optionClass,
                                                        new ArgumentBox(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void a(Object first, Object second) {
        throw Errors.create(first);
    }
}
