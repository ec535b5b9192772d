/*
 * Shared BiConsumer whose accept always throws what Errors.create builds from its first argument,
 * ignoring the second.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements BiConsumer {
   public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

   static {
      JsonUtils2.configure(JsonUtils2.bind(SizeKindOption.class, JsonUtils2.wrap(JsonUtils2.bind(SizeKindOption.class, new Factory(1)), 2)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw Errors.create(first);
   }
}
