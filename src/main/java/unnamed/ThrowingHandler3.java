/*
 * Singleton hp0 whose a method always throws the error that Errors.e builds from the first
 * argument, ignoring the second. Its static block also runs a nested JsonUtils2 chain over
 * FieldOption, starting from ArgumentBox(1) with steps 2 to 6.
 */
package unnamed;

public final class ThrowingHandler3 implements hp0 {
   public static final ThrowingHandler3 INSTANCE;

   static {
      ThrowingHandler3 instance = new ThrowingHandler3();
      INSTANCE = instance;
      JsonUtils2.w(JsonUtils2.q(FieldOption.class, JsonUtils2.u(JsonUtils2.q(FieldOption.class, JsonUtils2.u(JsonUtils2.q(FieldOption.class, JsonUtils2.u(JsonUtils2.q(FieldOption.class, JsonUtils2.u(JsonUtils2.q(FieldOption.class, JsonUtils2.u(JsonUtils2.q(FieldOption.class, new ArgumentBox(1)), 2)), 3)), 4)), 5)), 6)));
   }

   @Override
   public final void a(Object first, Object second) {
      throw Errors.e(first);
   }
}
