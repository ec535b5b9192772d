/*
 * Singleton BiConsumer whose accept always throws what Errors.create builds from the first
 * argument, ignoring the second.
 */
package unnamed;

public final class ErrorThrowingListener implements BiConsumer {
    public static final ErrorThrowingListener INSTANCE = new ErrorThrowingListener();

    static {
        IntentFactory.build(IntentFactory.create(SizeKindOption.class, new Factory(1)));
    }

    @Override
    public final void accept(Object o, Object o1) {
        throw Errors.create(o);
    }
}
