package unnamed;

public final class ErrorThrowingHandler3 implements PairConsumer {
	public static final ErrorThrowingHandler3 INSTANCE = new ErrorThrowingHandler3();

	static {
		Class<FieldOption> cls = FieldOption.class;
		JsonUtils2.register(
				JsonUtils2.field(cls, JsonUtils2.tag(JsonUtils2.field(cls, JsonUtils2.tag(JsonUtils2.field(cls, JsonUtils2.tag(JsonUtils2.field(cls, JsonUtils2.tag(JsonUtils2.field(cls, new ArgumentBox(1)), 2)), 3)), 4)), 5)));
	}

	@Override
	public final void accept(Object obj, Object obj2) {
		throw Errors.create(obj);
	}
}
