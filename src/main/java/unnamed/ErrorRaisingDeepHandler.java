/*
 * Provides a shared ErrorHandler whose handle throws the error that TextFormatter.toError makes
 * from the value, ignoring the context.
 */
package unnamed;

public final class ErrorRaisingDeepHandler
implements ErrorHandler {
    public static final ErrorRaisingDeepHandler INSTANCE = new ErrorRaisingDeepHandler();

    @Override
    public final void handle(Object value, Object context) {
        throw TextFormatter.toError(value);
    }

    static {
        Class<FieldTag> first = FieldTag.class;
        Class<FieldTag> second = FieldTag.class;
        Class<FieldTag> third = FieldTag.class;
        Class<FieldTag> fourth = FieldTag.class;
        Class<FieldTag> fifth = FieldTag.class;
        // Runs once when the class loads: six wrap calls around FieldTag.class, with indices 2 to
        // 6 applied between them starting from MarkerArg(1), are passed to IntentFactory.build,
        // and its result is not kept.
        IntentFactory.build(IntentFactory.wrap(FieldTag.class,
                IntentFactory.withIndex(IntentFactory.wrap(fifth, IntentFactory.withIndex(IntentFactory.wrap(fourth, IntentFactory.withIndex(IntentFactory.wrap(third, IntentFactory.withIndex(IntentFactory.wrap(second, IntentFactory.withIndex(IntentFactory.wrap(first, new MarkerArg(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
