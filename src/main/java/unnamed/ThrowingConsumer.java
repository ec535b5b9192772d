/*
 * Rejects every pair by throwing the exception that Errors.create builds from the first argument;
 * loading the class also registers SizeKindOption with JsonSupport.
 */
package unnamed;

public final class ThrowingConsumer implements PairConsumer {
   public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

   @Override
   public final void accept(Object first, Object second) {
      throw Errors.create(first);
   }

   static {
      Class<SizeKindOption> optionClass = SizeKindOption.class;
      JsonSupport.register(JsonSupport.wrap(SizeKindOption.class, JsonSupport.repeat(JsonSupport.wrap(optionClass, new Factory(1)), 2)));
   }
}
