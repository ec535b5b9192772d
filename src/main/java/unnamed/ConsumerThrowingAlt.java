package unnamed;

/**
 * Always throws the wrapped first argument; never returns normally.
 */
public final class ConsumerThrowingAlt implements BiConsumer {
	public static final ConsumerThrowingAlt INSTANCE = new ConsumerThrowingAlt();

	@Override
	public final void accept(Object value, Object obj) {
		throw Errors.wrap(value);
	}

	static {
		JsonUtils2.register(JsonUtils2.bind(SizeKindOption.class, new Factory(1)));
	}
}
