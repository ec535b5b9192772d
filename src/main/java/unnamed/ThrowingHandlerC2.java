/*
 * PairConsumer whose accept always throws the exception that Errors.create builds from the first
 * argument. Loading the class also registers a SizeKindOption chain five levels deep.
 */
package unnamed;

public final class ThrowingHandlerC2 implements PairConsumer {
   public static final ThrowingHandlerC2 INSTANCE = new ThrowingHandlerC2();

   @Override
   public final void accept(Object first, Object second) {
      throw Errors.create(first);
   }

   static {
      Class<SizeKindOption> optionType = SizeKindOption.class;
      // Built from the inside out: Factory(1) is wrapped with indices 2, 3, 4 and 5, and only the
      // outermost option is registered.
      JsonUtils2.register(JsonUtils2.createSizeOption(optionType, JsonUtils2.withSizeIndex(JsonUtils2.createSizeOption(optionType, JsonUtils2.withSizeIndex(JsonUtils2.createSizeOption(optionType, JsonUtils2.withSizeIndex(JsonUtils2.createSizeOption(optionType, JsonUtils2.withSizeIndex(JsonUtils2.createSizeOption(optionType, new Factory(1)), 2)), 3)), 4)), 5)));
   }
}
