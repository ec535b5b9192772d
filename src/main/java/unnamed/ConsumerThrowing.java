package unnamed;

/**
 * Always throws the wrapped first argument; the second argument is never read.
 */
public final class ConsumerThrowing implements BiConsumer {
	public static final ConsumerThrowing INSTANCE = new ConsumerThrowing();

	@Override
	public final void accept(Object value, Object obj) {
		throw Errors.wrap(value);
	}

	static {
		JsonUtils2.register(JsonUtils2.bind(SizeKindOption.class, 
				JsonUtils2.wrap(JsonUtils2.bind(SizeKindOption.class, 
						new Factory(1)), 2)));
	}
}
