/*
 * propagate always throws Errors.wrap of its first argument and ignores the second, so it never
 * returns normally. Loading the class runs a static block once. That block registers, through
 * JsonUtils2, a nested chain of entry and wrap calls for SizeKindOption.class around a Factory(1),
 * wrapped level by level with the numbers 2 through 6.
 */
package unnamed;

public final class RethrowRegistration implements BiConsumer {
   public static final RethrowRegistration INSTANCE = new RethrowRegistration();

   @Override
   public final void propagate(Object key, Object action) {
      throw Errors.wrap(key);
   }

   static {
      // Static initializers run in textual order, so INSTANCE already exists when register is
      // called; an exception here makes class initialization fail.
      JsonUtils2.register(
         JsonUtils2.entry(
            SizeKindOption.class,
            JsonUtils2.wrap(
               JsonUtils2.entry(
                  SizeKindOption.class,
                  JsonUtils2.wrap(
                     JsonUtils2.entry(
                        SizeKindOption.class,
                        JsonUtils2.wrap(
                           JsonUtils2.entry(
                              SizeKindOption.class,
                              JsonUtils2.wrap(
                                 JsonUtils2.entry(
                                    SizeKindOption.class,
                                    JsonUtils2.wrap(
                                       JsonUtils2.entry(SizeKindOption.class, new Factory(1)),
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
         )
      );
   }
}
