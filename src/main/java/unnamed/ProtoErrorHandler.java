/*
 * Singleton hp0 whose method a throws the exception that Errors.create builds from its first
 * argument and ignores the second. Loading the class also runs a one-time registration with
 * JsonUtils2.
 */
package unnamed;

public final class ProtoErrorHandler implements hp0 {
    public static final ProtoErrorHandler INSTANCE = new ProtoErrorHandler();

    static {
        // The FieldOption binding is nested three deep: ArgumentBox(1) is bound, placed at index
        // 2, bound again, placed at index 3, and bound a final time before register.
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
