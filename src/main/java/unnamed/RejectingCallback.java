package unnamed;

/**
 * Singleton consumer that always throws for its first argument, and it never returns normally.
 */
public final class RejectingCallback implements BiConsumer {
	public static final RejectingCallback INSTANCE = new RejectingCallback();

	// Builds the nested type descriptor once when the class loads; the result is not kept.
	static {
		JsonUtils2.seal(JsonUtils2.bind(KeychainStore.class, JsonUtils2.wrap(JsonUtils2.bind(KeychainStore.class, JsonUtils2.wrap(JsonUtils2.bind(KeychainStore.class, new Companion(1)), 2)), 3)));
	}

	@Override // unnamed.BiConsumer
	public final void accept(Object object, Object object2) {
		throw Errors.create(object);
	}
}
