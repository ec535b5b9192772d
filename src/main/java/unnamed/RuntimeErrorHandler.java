/*
 * ErrorHandler singleton whose accept throws the exception that TextFormatter.createException
 * builds from the first argument; the second is ignored. Loading the class registers with
 * IntentFactory a three-level TypeHolder binding: MarkerArg(1) innermost, wrapped with 2, then
 * with 3.
 */
package unnamed;

public final class RuntimeErrorHandler implements ErrorHandler {

    public static final RuntimeErrorHandler INSTANCE = new RuntimeErrorHandler();

    @Override
    public final void accept(Object object, Object paramError) {
        throw TextFormatter.createException(object);
    }

    static {
        IntentFactory.register(
                IntentFactory.bind(
                        TypeHolder.class,
                        IntentFactory.wrap(
                                IntentFactory.bind(TypeHolder.class,
                                    IntentFactory.wrap(
                                        IntentFactory.bind(TypeHolder.class,
                                            new MarkerArg(1)),
                                        2)),
                                3)));
    }
}
