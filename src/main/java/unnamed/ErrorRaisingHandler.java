/*
 * Shared ErrorHandler that throws whatever TextFormatter.toError builds from the value; its static
 * initializer passes four FieldTag wraps, indexed 2 to 4 from MarkerArg(1), to IntentFactory.build
 * when the class loads.
 */
package unnamed;

public final class ErrorRaisingHandler
implements ErrorHandler {
    public static final ErrorRaisingHandler INSTANCE = new ErrorRaisingHandler();

    @Override
    public final void handle(Object value, Object context) {
        throw TextFormatter.toError(value);
    }

    static {
        Class<FieldTag> first = FieldTag.class;
        Class<FieldTag> second = FieldTag.class;
        Class<FieldTag> third = FieldTag.class;
        IntentFactory.build(IntentFactory.wrap(FieldTag.class, IntentFactory.withIndex(IntentFactory.wrap(third, IntentFactory.withIndex(IntentFactory.wrap(second, IntentFactory.withIndex(IntentFactory.wrap(first, new MarkerArg(1)), 2)), 3)), 4)));
    }
}
