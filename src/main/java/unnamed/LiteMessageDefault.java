/*
 * Message class with a bit field and two ProtoSubMessageA parts. The static block registers the
 * shared default instance with LiteMessage when the class loads, and dynamicMethod hands that
 * instance, new instances, builders and schema info to the runtime.
 */
package unnamed;

public final class LiteMessageDefault extends LiteMessage implements MessageInterface {
   private static final LiteMessageDefault DEFAULT_INSTANCE = new LiteMessageDefault();
   private int bitField;
   private ProtoSubMessageA firstPart;
   private ProtoSubMessageA secondPart;

   static {
      LiteMessage.registerDefaultInstance(LiteMessageDefault.class, DEFAULT_INSTANCE);
   }

   // Answers the message runtime's requests, selected by a one-based code
   @Override
   public final Object dynamicMethod(int method, LiteMessage other) {
      // The code is shifted to zero-based, so 1 returns byte 1, 3 returns schema info, 4 a new
      // empty message, 5 a builder over the default, and 6 the default itself. Code 2 and any
      // unknown code return null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] fieldNames = {"", "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldNames);
         case 3:
            return new LiteMessageDefault();
         case 4:
            return new LiteMessageDefaultBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
