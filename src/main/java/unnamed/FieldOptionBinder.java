/*
 * BiConsumer whose static initializer registers a FieldOption binding with JsonUtils2 once, when
 * the class is first initialized, for example on first use of INSTANCE.
 */
package unnamed;

public final class FieldOptionBinder implements BiConsumer {
public static final FieldOptionBinder INSTANCE = new FieldOptionBinder();

    static {
        // The binding is built inside out: ArgumentBox(1) is bound to FieldOption, wrapped with
        // field index 2, rebound, wrapped with index 3, rebound and then registered.
        JsonUtils2.register(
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
                )
        );
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Every call throws the error that Errors.create builds from the first argument.
        throw Errors.create(obj);
    }
}
