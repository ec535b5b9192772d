/*
 * PairConsumer whose accept always throws the exception that Errors.create builds from the first
 * argument. Loading the class also registers a FieldOption chain nested three levels deep, with
 * indices 1 to 3.
 */
package unnamed;

public final class ThrowingHandlerA implements PairConsumer {
   public static final ThrowingHandlerA INSTANCE = new ThrowingHandlerA();

   @Override
   public final void accept(Object first, Object second) {
      throw Errors.create(first);
   }

   static {
      Class<FieldOption> optionType = FieldOption.class;
      JsonUtils2.register(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, new ArgumentBox(1)), 2)), 3)));
   }
}
