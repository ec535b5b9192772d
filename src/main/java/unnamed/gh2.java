package unnamed;

// Her cagrida r71 ile olusturulan hatayi firlatan isleyici.
public final class gh2 implements hp0 {
    /**
     * Shared single instance; the class holds no state.
     */
    public static final gh2 a = new gh2();

    static {
        jv.w(jv.q(bd2.class, jv.u(jv.q(bd2.class, jv.u(jv.q(bd2.class, new mc2(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Never returns normally.
        throw r71.e(value);
    }
}
