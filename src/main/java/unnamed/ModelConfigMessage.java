/*
 * Protocol-buffer lite message class with ten stored fields, one shared default instance and a
 * dispatch method j. The static initializer creates the default instance and registers it with
 * GeneratedMessageLite when the class loads, before any j call can return it.
 */
package unnamed;

public final class ModelConfigMessage extends GeneratedMessageLite implements MessageInterface {
   private static final ModelConfigMessage DEFAULT_INSTANCE;
   private ProtoSubMessageA metadata;
   private int bits;
   private String name = "";
   private int id;
   private ProtoMessageRecord settings;
   private ByteString2 keys;
   private ByteString2 values;
   private float weight;
   private LiteMessage2 options;
   private int version;

   @Override
   public final Object j(int methodId, GeneratedMessageLite message) {
      // methodId is shifted by one: 1 returns the byte 1, 3 a RawMessageInfo over the default
      // instance, 4 a fresh message, 5 a MessageDefaultInstance wrapping the default, 6 the
      // default itself, and 2 or any other id null.
      switch(methodId - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fields = new Object[]{"", "", "", "", "", "", "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new ModelConfigMessage();
         case 4:
            return new MessageDefaultInstance(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      ModelConfigMessage instance = new ModelConfigMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ModelConfigMessage.class, instance);
   }

   public ModelConfigMessage() {
      ByteString2 empty = EmptyByteString.EMPTY;
      // id and version start at -1, and both byte-string fields start at the shared empty value
      // rather than null.
      this.id = -1;
      this.keys = empty;
      this.values = empty;
      this.version = -1;
   }
}
