/*
 * Singleton PairConsumer that throws whatever Errors.create builds from the first argument on
 * every accept, ignoring the second argument.
 */
package unnamed;

public final class ThrowingConsumerTwo implements PairConsumer {
    public static final ThrowingConsumerTwo INSTANCE = new ThrowingConsumerTwo();

    static {
        Descriptors.build(Descriptors.annotate(FieldOption.class, new ArgumentBox(1)));
    }

    @Override
    public final void accept(Object obj, Object other) {
        throw Errors.create(obj);
    }
}
