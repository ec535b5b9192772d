/*
 * PairConsumer singleton whose accept always throws the exception that Errors.wrap builds from the
 * first argument; loading the class runs a Builders chain tagged 2 and 3.
 */
package unnamed;

public final class ThrowingConsumerChain2 implements PairConsumer {
    public static final ThrowingConsumerChain2 INSTANCE = new ThrowingConsumerChain2();

    @Override
    public final void accept(Object value, Object other) {
        throw Errors.wrap(value);
    }

    static {
        Builders.finish(Builders.attach(SizeKindOption.class, Builders.withTag(Builders.attach(SizeKindOption.class, Builders.withTag(Builders.attach(SizeKindOption.class, new Factory(1)), 2)), 3)));
    }
}
