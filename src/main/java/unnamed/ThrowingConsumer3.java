/*
 * Singleton PairConsumer whose accept always throws the error that Errors.create builds from the
 * first argument, ignoring the second.
 */
package unnamed;

public final class ThrowingConsumer3 implements PairConsumer {
    public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

    static {
        Descriptors.build(Descriptors.annotate(FieldOption.class, new ArgumentBox(1)));
    }

    @Override
    public final void accept(Object obj, Object other) {
        throw Errors.create(obj);
    }
}
