/*
 * Turns a FailedResult into a thrown exception and lets any other object pass without effect.
 */
package unnamed;

public abstract class ExceptionUnwrapper {
    public static final void throwIfFailed(Object obj) {
        try {
            if (obj instanceof FailedResult) {
                throw ((FailedResult) obj).cause;
            }
        } catch (Throwable thrown) {
            // The cause is rethrown undeclared, so checked causes escape unwrapped; a null cause
            // surfaces as NullPointerException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
