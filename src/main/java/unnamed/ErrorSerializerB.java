/*
 * BiConsumer whose accept always throws the exception from Errors.create. Loading the class
 * registers a two-level FieldOption entry through JsonUtils2.
 */
package unnamed;

public final class ErrorSerializerB implements BiConsumer {
   public static final ErrorSerializerB INSTANCE = new ErrorSerializerB();

   // Registers the nested field entries when the class loads.
   static {
      Class<FieldOption> innerType = FieldOption.class;
      // The inner entry holds ArgumentBox(1) and is tagged 2 before the outer entry wraps it.
      JsonUtils2.register(JsonUtils2.entry(FieldOption.class, JsonUtils2.tagged(JsonUtils2.entry(innerType, new ArgumentBox(1)), 2)));
   }

   @Override
   public final void accept(Object value, Object output) {
      throw Errors.create(value);
   }
}
