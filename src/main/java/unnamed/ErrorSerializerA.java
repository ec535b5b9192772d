/*
 * BiConsumer whose accept always throws the exception built by Errors.create from the value and
 * never writes to output. Loading the class registers a three-level nesting of FieldOption entries
 * through JsonUtils2.
 */
package unnamed;

public final class ErrorSerializerA implements BiConsumer {
   public static final ErrorSerializerA INSTANCE = new ErrorSerializerA();

   // Registers the nested field entries when the class loads.
   static {
      Class<FieldOption> innerType = FieldOption.class;
      Class<FieldOption> middleType = FieldOption.class;
      // The innermost entry wraps ArgumentBox(1), and tags 2 and then 3 are applied as it is
      // nested outward.
      JsonUtils2.register(JsonUtils2.entry(FieldOption.class, JsonUtils2.tagged(JsonUtils2.entry(middleType, JsonUtils2.tagged(JsonUtils2.entry(innerType, new ArgumentBox(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object value, Object output) {
      throw Errors.create(value);
   }
}
