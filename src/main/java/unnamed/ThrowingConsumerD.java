package unnamed;

/**
 * accept always throws the result of Errors.create(first) and ignores second.
 */
public final class ThrowingConsumerD implements BiConsumer {
   public static final ThrowingConsumerD INSTANCE = new ThrowingConsumerD();

   static {
      Class<SizeKindOption> level1Class = SizeKindOption.class;
      Class<SizeKindOption> level2Class = SizeKindOption.class;
      Class<SizeKindOption> level3Class = SizeKindOption.class;
      Class<SizeKindOption> level4Class = SizeKindOption.class;
      Class<SizeKindOption> level5Class = SizeKindOption.class;
      // Nests six option levels over SizeKindOption, with chain depths 2 to 6 from the inside out.
      // It runs once, when the class is first initialized.
      MessageUtils.register(MessageUtils.option(SizeKindOption.class, MessageUtils.chain(MessageUtils.option(level5Class, MessageUtils.chain(MessageUtils.option(level4Class, MessageUtils.chain(MessageUtils.option(level3Class, MessageUtils.chain(MessageUtils.option(level2Class, MessageUtils.chain(MessageUtils.option(level1Class, new Factory(1)), 2)), 3)), 4)), 5)), 6)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw Errors.create(first);
   }
}
