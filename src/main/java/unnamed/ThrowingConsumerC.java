package unnamed;

/**
 * accept always throws Errors.create(first); only one option level is registered here.
 */
public final class ThrowingConsumerC implements BiConsumer {
   public static final ThrowingConsumerC INSTANCE = new ThrowingConsumerC();

   static {
      MessageUtils.register(MessageUtils.option(SizeKindOption.class, new Factory(1)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw Errors.create(first);
   }
}
