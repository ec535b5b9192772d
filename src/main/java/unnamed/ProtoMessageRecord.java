/*
 * Protobuf-lite message with count, payload and metadata fields. Its handleMethod dispatches on a
 * method code to return schema info, a new instance, a builder or the shared default registered in
 * the static block.
 */
package unnamed;

public final class ProtoMessageRecord extends ProtoLiteMessage implements LiteMessage3 {
   private static final ProtoMessageRecord DEFAULT_INSTANCE;
   private int count;
   private PayloadMessage payload;
   private LiteMessage2 metadata;

   @Override
   public final Object handleMethod(int method, ProtoLiteMessage other) {
      // Codes are shifted by one: 1 gives byte 1, 3 schema info, 4 a new record, 5 a builder and 6
      // the default. Code 2 and all others give null.
      switch (method - 1) {
         case 0:
            return (byte) 1;

         case 2:
            Object[] objects = new Object[]{"", "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);

         case 3:
            return new ProtoMessageRecord();

         case 4:
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);

         case 5:
            return DEFAULT_INSTANCE;

         default:
            return null;
      }
   }

   static {
      ProtoMessageRecord instance = new ProtoMessageRecord();
      DEFAULT_INSTANCE = instance;
      ProtoLiteMessage.registerDefault(ProtoMessageRecord.class, instance);
   }
}
