/*
 * Singleton PairConsumer whose accept always throws the exception Errors.create builds from the
 * first argument, ignoring the second. Loading the class also runs JsonUtils2.build once over
 * SizeKindOption annotated with tags 2 and 3.
 */
package unnamed;

public final class FailingHandler5 implements PairConsumer {
    public static final FailingHandler5 INSTANCE = new FailingHandler5();

    static {
        Class<SizeKindOption> optionType = SizeKindOption.class;
        Class<SizeKindOption> nestedType = SizeKindOption.class;
        JsonUtils2.build(JsonUtils2.annotate(SizeKindOption.class, JsonUtils2.withTag(JsonUtils2.annotate(nestedType, JsonUtils2.withTag(JsonUtils2.annotate(optionType, new SizeKindValue(1)), 2)), 3)));
    }

    @Override // unnamed.PairConsumer
    public final void accept(Object value, Object output) {
        throw Errors.create(value);
    }
}
