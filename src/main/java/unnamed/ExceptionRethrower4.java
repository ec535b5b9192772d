/*
 * Singleton pair consumer that turns its first argument into an error and throws it. Loading the
 * class also registers a nested chain of field annotations.
 */
package unnamed;

public final class ExceptionRethrower4 implements PairConsumer {
    /**
     * The static registration runs once, when the class first initializes, for example on first
     * use of INSTANCE.
     */
    public static final ExceptionRethrower4 INSTANCE = new ExceptionRethrower4();

    static {
        // Field annotations tagged 1 to 8.
        Helpers.register(Helpers.withAnnotation(FieldAnnotation.class,
                Helpers.withTag(Helpers.withAnnotation(FieldAnnotation.class,
                Helpers.withTag(Helpers.withAnnotation(FieldAnnotation.class,
                Helpers.withTag(Helpers.withAnnotation(FieldAnnotation.class,
                Helpers.withTag(Helpers.withAnnotation(FieldAnnotation.class,
                Helpers.withTag(Helpers.withAnnotation(FieldAnnotation.class,
                Helpers.withTag(Helpers.withAnnotation(FieldAnnotation.class,
                Helpers.withTag(Helpers.withAnnotation(FieldAnnotation.class, new FieldTag(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void accept(Object t, Object u) {
        // The second argument is ignored, and accept never returns normally.
        throw Errors.create(t);
    }
}
