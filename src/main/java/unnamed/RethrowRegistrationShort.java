/*
 * propagate always throws Errors.wrap of its raw argument. Class loading registers a short chain:
 * three fieldEntry calls for FieldOption.class around an ArgumentBox(1), wrapped with 2 and then
 * 3.
 */
package unnamed;

public final class RethrowRegistrationShort implements BiConsumer {
   public static final RethrowRegistrationShort INSTANCE = new RethrowRegistrationShort();

   @Override
   public final void propagate(Object raw, Object node) {
      throw Errors.wrap(raw);
   }

   static {
      JsonUtils2.register(
         JsonUtils2.fieldEntry(
            FieldOption.class,
            JsonUtils2.fieldWrap(
               JsonUtils2.fieldEntry(
                  FieldOption.class,
                  JsonUtils2.fieldWrap(
                     JsonUtils2.fieldEntry(FieldOption.class, new ArgumentBox(1)),
                     2
                  )
               ),
               3
            )
         )
      );
   }
}
