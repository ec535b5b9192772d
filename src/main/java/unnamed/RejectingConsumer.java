package unnamed;

/**
 * Singleton consumer whose accept never returns normally; it always throws the rejection built
 * from the first argument and ignores the second.
 */
public final class RejectingConsumer implements BiConsumer {
	public static final RejectingConsumer INSTANCE = new RejectingConsumer();

	// Builds the nested type descriptor once when the class loads; the result is not kept.
	static {
		JsonUtils2.seal(JsonUtils2.bind(KeychainStore.class, JsonUtils2.wrap(JsonUtils2.bind(KeychainStore.class, JsonUtils2.wrap(JsonUtils2.bind(KeychainStore.class, new Companion(1)), 2)), 3)));
	}

	@Override // unnamed.BiConsumer
	public final void accept(Object object, Object object2) {
		throw Errors.create(object);
	}
}
