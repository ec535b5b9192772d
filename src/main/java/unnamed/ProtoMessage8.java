/*
 * A lite protobuf message holding one list field that starts empty, with a single default instance
 * registered when the class loads.
 */
package unnamed;

public final class ProtoMessage8 extends GeneratedMessageLite implements MessageInterface {
   private static final ProtoMessage8 DEFAULT_INSTANCE = new ProtoMessage8();
   private MessageList entries = MessageArrayList.EMPTY;

   static {
      GeneratedMessageLite.registerDefaultInstance(ProtoMessage8.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite prototype) {
      // The code is shifted down by one: 1 returns byte 1, 3 message info, 4 a new instance, 5 a
      // builder, 6 the default instance; 2 and any other code return null.
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", ProtoField.class};
         ProtoMessage8 defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
         return new ProtoMessage8();
      case 4:
         return new ProtoMessage8Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
