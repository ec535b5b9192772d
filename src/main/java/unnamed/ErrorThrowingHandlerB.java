package unnamed;

public final class ErrorThrowingHandlerB implements PairConsumer {
	public static final ErrorThrowingHandlerB INSTANCE = new ErrorThrowingHandlerB();

	static {
		Class<FieldOption> cls = FieldOption.class;
		JsonUtils2.register(
				JsonUtils2.field(cls, JsonUtils2.tag(JsonUtils2.field(cls, JsonUtils2.tag(JsonUtils2.field(cls, new ArgumentBox(1)), 2)), 3)));
	}

	@Override
	public final void accept(Object obj, Object obj2) {
		throw Errors.create(obj);
	}
}
