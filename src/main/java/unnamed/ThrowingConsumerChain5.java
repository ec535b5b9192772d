/*
 * PairConsumer singleton whose accept always throws the exception that Errors.wrap builds from the
 * first argument; loading the class runs a nested Builders chain tagged 2 through 6.
 */
package unnamed;

public final class ThrowingConsumerChain5 implements PairConsumer {
    public static final ThrowingConsumerChain5 INSTANCE = new ThrowingConsumerChain5();

    @Override
    public final void accept(Object value, Object other) {
        throw Errors.wrap(value);
    }

    static {
        Builders.finish(Builders.attach(SizeKindOption.class, Builders.withTag(Builders.attach(SizeKindOption.class, Builders.withTag(Builders.attach(SizeKindOption.class, Builders.withTag(Builders.attach(SizeKindOption.class, Builders.withTag(Builders.attach(SizeKindOption.class, Builders.withTag(Builders.attach(SizeKindOption.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
