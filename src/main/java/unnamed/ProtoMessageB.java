/*
 * Protobuf-lite message with four ByteString2 fields and a shared default instance registered at
 * class load. dynamicMethod answers the runtime's operation codes with the initialized status,
 * schema info, a new instance, a builder or the default instance.
 */
package unnamed;

public final class ProtoMessageB extends GeneratedMessageLite implements MessageInterface {
   private static final ProtoMessageB DEFAULT_INSTANCE = new ProtoMessageB();
   private ByteString2 entries;
   private ByteString2 keys;
   private ByteString2 values;
   private ByteString2 extras;

   // Answers the message operation selected by method.
   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
      // Codes are shifted down by one: code 1 always reports initialized, and code 2 or any
      // unknown code returns null.
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 1:
      default:
         return null;
      case 2:
         // The schema objects list the FieldInfoA, FieldInfoB, FieldInfoC and ProfileMessage
         // classes among their entries.
         Object[] objects = new Object[]{"", FieldInfoA.class, "", FieldInfoB.class, "", FieldInfoC.class, "", ProfileMessage.class};
         ProtoMessageB defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
         return new ProtoMessageB();
      case 4:
         return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   /**
    * Every field starts as EmptyByteString.EMPTY. The chain copies entries into keys, keys into
    * values and values into extras, so all four fields hold the one shared empty object.
    */
   public ProtoMessageB() {
      EmptyByteString empty = EmptyByteString.EMPTY;
      this.entries = empty;
      ByteString2 entriesValue = this.entries;
      this.keys = entriesValue;
      ByteString2 keysValue = this.keys;
      this.values = keysValue;
      ByteString2 valuesValue = this.values;
      this.extras = valuesValue;
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(ProtoMessageB.class, DEFAULT_INSTANCE);
   }
}
