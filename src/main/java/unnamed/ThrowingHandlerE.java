/*
 * PairConsumer whose accept always throws the exception that Errors.create builds from the first
 * argument. Loading the class also registers a FieldOption chain nested ten levels deep.
 */
package unnamed;

public final class ThrowingHandlerE implements PairConsumer {
   public static final ThrowingHandlerE INSTANCE = new ThrowingHandlerE();

   @Override
   public final void accept(Object first, Object second) {
      throw Errors.create(first);
   }

   static {
      Class<FieldOption> optionType = FieldOption.class;
      // The innermost option starts from ArgumentBox(1), and each enclosing level adds the next
      // index up to 10. Only the outermost option is passed to register, once, when the class is
      // loaded.
      JsonUtils2.register(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, JsonUtils2.withIndex(JsonUtils2.createFieldOption(optionType, new ArgumentBox(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
   }
}
