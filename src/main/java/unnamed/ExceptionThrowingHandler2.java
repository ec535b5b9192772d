/*
 * ErrorHandler singleton whose accept throws the exception that TextFormatter.createException
 * builds from the first argument; the second is ignored. Loading the class registers, through
 * IntentFactory, a TypeHolder binding wrapped around an inner TypeHolder–MarkerArg(1) binding.
 */
package unnamed;

public final class ExceptionThrowingHandler2 implements ErrorHandler {

    public static final ExceptionThrowingHandler2 INSTANCE = new ExceptionThrowingHandler2();

    @Override
    public final void accept(Object object, Object paramError) {
        throw TextFormatter.createException(object);
    }

    static {
        IntentFactory.register(
                IntentFactory.bind(TypeHolder.class,
                        IntentFactory.wrap(
                                IntentFactory.bind(TypeHolder.class,
                                    new MarkerArg(1)),
                                2)));
    }
}
