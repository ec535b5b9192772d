/*
 * propagate always throws Errors.wrap of its raw argument and ignores the entry, so it never
 * returns normally. Class loading runs a static block once. That block registers, through
 * JsonUtils2, a nested chain for SizeKindOption.class: six entry calls around a Factory(1),
 * wrapped with the numbers 2 through 6.
 */
package unnamed;

public final class RethrowRegistrationTriple implements BiConsumer {
   public static final RethrowRegistrationTriple INSTANCE = new RethrowRegistrationTriple();

   @Override
   public final void propagate(Object raw, Object entry) {
      throw Errors.wrap(raw);
   }

   static {
      // Runs after INSTANCE is built, because static initializers run in textual order; an
      // exception here makes class initialization fail.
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
