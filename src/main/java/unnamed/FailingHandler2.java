/*
 * A shared PairConsumer whose accept always throws the exception Errors.create builds from its
 * first argument, ignoring the second; once at class load it hands Utils.finish a FieldTag chain
 * built from FieldTagValue(1) with tags 2, 3 and 4.
 */
package unnamed;

public final class FailingHandler2 implements PairConsumer {
    public static final FailingHandler2 INSTANCE = new FailingHandler2();

    static {
        Class<FieldTag> type1 = FieldTag.class;
        Class<FieldTag> type2 = FieldTag.class;
        Class<FieldTag> type3 = FieldTag.class;
        Utils.finish(Utils.withAnnotation(FieldTag.class, Utils.withTag(Utils.withAnnotation(type3, Utils.withTag(Utils.withAnnotation(type2, Utils.withTag(Utils.withAnnotation(type1, new FieldTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object o, Object o2) {
        throw Errors.create(o);
    }
}
