/*
 * BiConsumer whose accept throws the exception that Errors.create builds from the first argument.
 * Loading the class also registers a nested JsonUtils2 binding for SizeKindOption.
 */
package unnamed;

public final class ThrowingConsumer4 implements BiConsumer {
   public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

   static {
      Class<SizeKindOption> type = SizeKindOption.class;
      Class<SizeKindOption> sameType = SizeKindOption.class;
      JsonUtils2.register(JsonUtils2.bind(SizeKindOption.class, JsonUtils2.wrap(JsonUtils2.bind(sameType, JsonUtils2.wrap(JsonUtils2.bind(type, new Factory(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object value, Object other) {
      throw Errors.create(value);
   }
}
