/*
 * Singleton BiConsumer whose accept never returns normally. Class loading registers, through
 * JsonUtils2.register, a SizeKindOption chain built from Factory(1) by three nested encodeField
 * calls, with tags 2 and 3 set between them.
 */
package unnamed;

public final class SchemaConfigurator implements BiConsumer {
   public static final SchemaConfigurator INSTANCE = new SchemaConfigurator();

   @Override
   public final void accept(Object value, Object context) {
      throw Errors.create(value);
   }

   static {
      Class<SizeKindOption> type = SizeKindOption.class;
      Class<SizeKindOption> sameType = SizeKindOption.class;
      JsonUtils2.register(JsonUtils2.encodeField(SizeKindOption.class, JsonUtils2.setTag(JsonUtils2.encodeField(sameType, JsonUtils2.setTag(JsonUtils2.encodeField(type, new Factory(1)), 2)), 3)));
   }
}
