/*
 * Singleton PairConsumer whose class initialisation passes SizeKindOption property and tag calls,
 * nested four deep around a Factory(1), to JsonUtils2.build, and whose accept never returns
 * normally.
 */
package unnamed;

public final class ClassRegistry implements PairConsumer {
	public static final ClassRegistry INSTANCE = new ClassRegistry();

	static {
		Class<SizeKindOption> first = SizeKindOption.class;
		Class<SizeKindOption> second = SizeKindOption.class;
		Class<SizeKindOption> third = SizeKindOption.class;
		JsonUtils2.build(JsonUtils2.property(SizeKindOption.class, JsonUtils2.tag(JsonUtils2.property(third, JsonUtils2.tag(JsonUtils2.property(second, JsonUtils2.tag(JsonUtils2.property(first, new Factory(1)), 2)), 3)), 4)));
	}

	@Override
	public final void accept(Object value, Object context) {
		// The call sits in a throw statement, so accept never completes normally for any value.
		throw Errors.create(value);
	}
}
