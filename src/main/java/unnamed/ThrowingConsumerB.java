package unnamed;

/**
 * accept always throws the result of Errors.create(first) and ignores second.
 */
public final class ThrowingConsumerB implements BiConsumer {
   public static final ThrowingConsumerB INSTANCE = new ThrowingConsumerB();

   static {
      Class<SizeKindOption> innerClass = SizeKindOption.class;
      Class<SizeKindOption> middleClass = SizeKindOption.class;
      // This registration runs once, when the class is first initialized.
      MessageUtils.register(MessageUtils.option(SizeKindOption.class, MessageUtils.chain(MessageUtils.option(middleClass, MessageUtils.chain(MessageUtils.option(innerClass, new Factory(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw Errors.create(first);
   }
}
