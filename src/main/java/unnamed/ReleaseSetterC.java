package unnamed;

/**
 * Singleton hp0 whose a method always throws r71.e(obj). Loading the class runs jv.w on a single
 * bd2 step.
 */
public final class ReleaseSetterC implements hp0 {
    public static final ReleaseSetterC INSTANCE = new ReleaseSetterC();

    static {
        jv.w(jv.q(bd2.class, new mc2(1)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw r71.e(obj);
    }
}
