/*
 * Protocol-buffer lite message holding a name string and an int of bits, with a shared default
 * instance created and registered when the class loads.
 */
package unnamed;

public final class ModelNameMessage extends GeneratedMessageLite implements MessageInterface {
   private static final ModelNameMessage DEFAULT_INSTANCE;
   private int bits;
   private String name = "";

   @Override
   public final Object j(int methodId, GeneratedMessageLite message) {
      // Same dispatch shape as the other messages: methodId 3 builds a RawMessageInfo with a
      // two-entry field array, 4 a new message, 5 a MessageDefaultInstance, 6 the default; 1
      // returns the byte 1 and every other id returns null.
      switch(methodId - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fields = new Object[]{"", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new ModelNameMessage();
         case 4:
            return new MessageDefaultInstance(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      ModelNameMessage instance = new ModelNameMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ModelNameMessage.class, instance);
   }

   public ModelNameMessage() {
   }
}
