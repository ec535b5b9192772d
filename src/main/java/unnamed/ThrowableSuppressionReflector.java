package unnamed;

import java.lang.reflect.Method;

// Looks up Throwable.addSuppressed(Throwable) by reflection; null when it is not available.
public abstract class ThrowableSuppressionReflector {
    public static final Method addSuppressedMethod;

    static {
        Method m1 = null;
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        Method[] snapshot = methods;
        int n = snapshot.length;
        for (int i = 0; i < n; i++) {
            Method m2 = snapshot[i];
            if (DiffUtils.safeEquals(m2.getName(), "addSuppressed")) {
                Class[] params = m2.getParameterTypes();
                params.getClass();
                Object sig = params.length == 1 ? params[0] : null;
                if (DiffUtils.safeEquals(sig, Throwable.class)) {
                    m1 = m2;
                    break;
                }
            }
        }
        addSuppressedMethod = m1;

        // getSuppressed is searched for as well, but the result is not kept.
        for (Method m3 : methods) {
            if (DiffUtils.safeEquals(m3.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
