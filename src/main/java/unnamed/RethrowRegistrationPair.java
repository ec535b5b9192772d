/*
 * propagate always throws Errors.wrap of its key and ignores the binder, so it never returns
 * normally. Class loading runs a static block once. That block registers, through JsonUtils2, a
 * nested chain for FieldOption.class made with fieldEntry and fieldWrap instead of entry and wrap,
 * around an ArgumentBox(1), wrapped with the numbers 2 through 7.
 */
package unnamed;

public final class RethrowRegistrationPair implements BiConsumer {
   public static final RethrowRegistrationPair INSTANCE = new RethrowRegistrationPair();

   @Override
   public final void propagate(Object key, Object binder) {
      throw Errors.wrap(key);
   }

   static {
      // Numbers rise outward: 2 wraps the innermost fieldEntry directly, and 7 is wrapped by the
      // outermost fieldEntry, which is the one registered. Because INSTANCE is declared first, it
      // exists before this runs.
      JsonUtils2.register(
         JsonUtils2.fieldEntry(
            FieldOption.class,
            JsonUtils2.fieldWrap(
               JsonUtils2.fieldEntry(
                  FieldOption.class,
                  JsonUtils2.fieldWrap(
                     JsonUtils2.fieldEntry(
                        FieldOption.class,
                        JsonUtils2.fieldWrap(
                           JsonUtils2.fieldEntry(
                              FieldOption.class,
                              JsonUtils2.fieldWrap(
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
                                 ),
                                 4
                              )
                           ),
                           5
                        )
                     ),
                     6
                  )
               ),
               7
            )
         )
      );
   }
}
