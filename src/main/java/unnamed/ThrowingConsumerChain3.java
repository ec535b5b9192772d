/*
 * PairConsumer singleton whose accept always throws the exception that Errors.wrap builds from the
 * first argument; loading the class runs a Builders chain tagged 2 through 4.
 */
package unnamed;

public final class ThrowingConsumerChain3 implements PairConsumer {
    public static final ThrowingConsumerChain3 INSTANCE = new ThrowingConsumerChain3();

    @Override
    public final void accept(Object value, Object other) {
        throw Errors.wrap(value);
    }

    static {
        Builders.finish(Builders.attach(SizeKindOption.class, Builders.withTag(Builders.attach(SizeKindOption.class, Builders.withTag(Builders.attach(SizeKindOption.class, Builders.withTag(Builders.attach(SizeKindOption.class, new Factory(1)), 2)), 3)), 4)));
    }
}
