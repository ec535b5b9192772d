package unnamed;

/**
 * Always throws the wrapped first argument; loading registers a three-level binding.
 */
public final class ConsumerThrowingThird implements BiConsumer {
	public static final ConsumerThrowingThird INSTANCE = new ConsumerThrowingThird();

	@Override
	public final void accept(Object value, Object obj) {
		throw Errors.wrap(value);
	}

	static {
		JsonUtils2.register(JsonUtils2.bind(SizeKindOption.class, 
				JsonUtils2.wrap(JsonUtils2.bind(SizeKindOption.class, 
						JsonUtils2.wrap(JsonUtils2.bind(SizeKindOption.class, 
								new Factory(1)), 2)), 3)));
	}
}
