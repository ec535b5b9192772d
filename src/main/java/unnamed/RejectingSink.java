package unnamed;

/**
 * Singleton consumer that always throws the rejection for its first argument; it never completes
 * normally.
 */
public final class RejectingSink implements BiConsumer {
	public static final RejectingSink INSTANCE = new RejectingSink();

	// Builds the type descriptor once when the class loads; the result is not kept.
	static {
		JsonUtils2.seal(JsonUtils2.bind(KeychainStore.class, new Companion(1)));
	}

	@Override // unnamed.BiConsumer
	public final void accept(Object object, Object object2) {
		throw Errors.create(object);
	}
}
