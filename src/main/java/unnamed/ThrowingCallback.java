/*
 * Singleton hp0 whose a method always throws the exception that r71.e builds from its first
 * argument. The static block runs its jv call chain once, when the class loads.
 */
package unnamed;

public final class ThrowingCallback implements hp0 {
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();
    
    static {
        Class<bd2> type1 = bd2.class;
        jv.w(
            jv.q(
                bd2.class,
                jv.u(
                    jv.q(
                        bd2.class,
                        jv.u(
                            jv.q(type1, new mc2(1)),
                            2
                        )
                    ),
                    3
                )
            )
        );
    }
    
    @Override
    public final void a(Object arg1, Object arg2) {
        throw r71.e(arg1);
    }
}
