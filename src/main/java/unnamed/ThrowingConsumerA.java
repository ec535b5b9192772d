package unnamed;

/**
 * A BiConsumer that never returns normally: accept always throws the result of Errors.create(first)
 * and ignores second.
 */
public final class ThrowingConsumerA implements BiConsumer {
   public static final ThrowingConsumerA INSTANCE = new ThrowingConsumerA();

   static {
      Class<FieldOption> innerClass = FieldOption.class;
      Class<FieldOption> middleClass = FieldOption.class;
      // This registration runs once, when the class is first initialized.
      MessageUtils.register(MessageUtils.typedOption(FieldOption.class, MessageUtils.typedChain(MessageUtils.typedOption(middleClass, MessageUtils.typedChain(MessageUtils.typedOption(innerClass, new ArgumentBox(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw Errors.create(first);
   }
}
