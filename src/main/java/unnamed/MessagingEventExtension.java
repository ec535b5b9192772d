/*
 * Singleton PairConsumer whose accept never returns normally; class initialisation passes a name
 * to FieldKeys.named.
 */
package unnamed;

public final class MessagingEventExtension implements PairConsumer {
	public static final MessagingEventExtension INSTANCE = new MessagingEventExtension();

	@Override
	public final void accept(Object value, Object context) {
		throw Errors.create(value);
	}

	static  {
		FieldKeys.named("messagingClientEventExtension");
	}
}
