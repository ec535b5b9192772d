package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableUtils {
    public static void addSuppressed(Throwable throwable, Throwable throwable2) {
        try {
            throwable.getClass();
            throwable2.getClass();
            if (throwable == throwable2) {
                return;
            }
            Integer sdkVersion = SdkVersionHolder.sdkInt;
            // if sdk version below 19, then addSuppressed is not available.
            if (sdkVersion != null && sdkVersion < 19) {
                Method method = ThrowableSuppressionReflector.addSuppressedMethod;
                if (method != null) {
                    method.invoke(throwable, throwable2);
                }
            } else {
                throwable.addSuppressed(throwable2);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
