/*
 * Registers a five-level FieldOption binding chain with JsonUtils2 from its static initializer.
 * The initializer runs once, when the class is first initialized, such as on first access to
 * INSTANCE. The accept method never completes normally: each call throws.
 */
package unnamed;

public final class FieldOptionChainBinder implements BiConsumer {
public static final FieldOptionChainBinder INSTANCE = new FieldOptionChainBinder();

    static {
        // Read from the innermost call outward: ArgumentBox(1) is bound to FieldOption, then
        // withFieldIndex wrappers add indices 2, 3, 4 and 5 in turn, with a bindFieldType
        // rebinding after every step. Only the outermost result is passed to register.
        JsonUtils2.register(
                JsonUtils2.bindFieldType(
                        FieldOption.class,
                        JsonUtils2.withFieldIndex(
                                JsonUtils2.bindFieldType(
                                        FieldOption.class,
                                        JsonUtils2.withFieldIndex(
                                                JsonUtils2.bindFieldType(
                                                        FieldOption.class,
                                                        JsonUtils2.withFieldIndex(
                                                                JsonUtils2.bindFieldType(
                                                                        FieldOption.class,
                                                                        JsonUtils2.withFieldIndex(
                                                                                JsonUtils2.bindFieldType(
                                                                                        FieldOption.class,
                                                                                        new ArgumentBox(1)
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
        // The exception comes from Errors.create applied to the first argument; the second
        // argument is ignored.
        throw Errors.create(obj);
    }
}
