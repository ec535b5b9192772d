/*
 * PairConsumer whose accept always throws the exception that Errors.create builds from the first
 * argument. Loading the class also registers a FieldOption chain nested four levels deep, with
 * indices 1 to 4.
 */
package unnamed;

public final class ThrowingHandlerB2 implements PairConsumer {
   public static final ThrowingHandlerB2 INSTANCE = new ThrowingHandlerB2();

   @Override
   public final void accept(Object first, Object second) {
      throw Errors.create(first);
   }

   static {
      Class<FieldOption> optionType = FieldOption.class;
      JsonUtils2.register(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, new ArgumentBox(1)), 2)), 3)), 4)));
   }
}
