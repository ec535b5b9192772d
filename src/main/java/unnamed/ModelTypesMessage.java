/*
 * Protocol-buffer lite message with one byte-string field, which starts at the shared empty value,
 * plus a default instance registered at class load.
 */
package unnamed;

public final class ModelTypesMessage extends GeneratedMessageLite implements MessageInterface {
   private static final ModelTypesMessage DEFAULT_INSTANCE;
   private ByteString2 types;

   @Override
   public final Object j(int methodId, GeneratedMessageLite message) {
      switch(methodId - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // The info array pairs a field entry with NameMessage.class, and methodId 5 returns a
            // ModelTypesBuilder seeded with the default instance instead of a generic
            // MessageDefaultInstance.
            Object[] fields = new Object[]{"", NameMessage.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new ModelTypesMessage();
         case 4:
            return new ModelTypesBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      ModelTypesMessage instance = new ModelTypesMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ModelTypesMessage.class, instance);
   }

   public ModelTypesMessage() {
      this.types = EmptyByteString.EMPTY;
   }
}
