/*
 * Singleton BiConsumer whose accept always throws Errors.create of the first argument; its static
 * initializer builds a SizeKindOption IntentFactory entry wrapped by withValue with 2.
 */
package unnamed;

public final class ErrorThrowingListenerWithAdapter implements BiConsumer {
    public static final ErrorThrowingListenerWithAdapter INSTANCE = new ErrorThrowingListenerWithAdapter();

    static {
        Class<SizeKindOption> type = SizeKindOption.class;
        IntentFactory.build(IntentFactory.create(SizeKindOption.class, IntentFactory.withValue(IntentFactory.create(type, new Factory(1)), 2)));
    }

    @Override
    public final void accept(Object o, Object o1) {
        throw Errors.create(o);
    }
}
