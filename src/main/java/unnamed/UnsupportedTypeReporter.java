/*
 * Loading the class registers a plain SizeKindOption binding built with Factory(1) in JsonUtils2.
 * accept throws the Errors.create result for its first argument.
 */
package unnamed;

public final class UnsupportedTypeReporter implements PairConsumer {
    public static final UnsupportedTypeReporter INSTANCE;

    static {
        UnsupportedTypeReporter unsupportedTypeReporter = new UnsupportedTypeReporter();
        INSTANCE = unsupportedTypeReporter;
        JsonUtils2.register(JsonUtils2.bind(SizeKindOption.class, new Factory(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
