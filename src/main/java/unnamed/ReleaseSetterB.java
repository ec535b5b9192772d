package unnamed;

/**
 * Singleton hp0 whose a method always throws r71.e(obj). Loading the class runs jv.w on a bd2
 * chain nested to depth 2.
 */
public final class ReleaseSetterB implements hp0 {
    public static final ReleaseSetterB INSTANCE = new ReleaseSetterB();

    static {
        Class<bd2> firstType = bd2.class;
        jv.w(jv.q(bd2.class, jv.u(jv.q(firstType, new mc2(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw r71.e(obj);
    }
}
