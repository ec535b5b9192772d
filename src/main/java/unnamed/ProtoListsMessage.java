package unnamed;

public final class ProtoListsMessage extends GeneratedMessageLite implements MessageInterface {
   private static final ProtoListsMessage DEFAULT_INSTANCE;
   private ByteString2 items_ = ProtoArrayList.EMPTY;

   private ByteString2 extras_ = items_;

   static {
      ProtoListsMessage defaultInstance = new ProtoListsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(ProtoListsMessage.class, defaultInstance);
   }

   public final Object j(int i, GeneratedMessageLite message) {
      int ordinal = i - 1;
      if(ordinal != 0) {
         if(ordinal != 2) {
            if(ordinal != 3) {
               return ordinal != 4?(ordinal != 5?null:DEFAULT_INSTANCE):new ProtoMessageBuilder(DEFAULT_INSTANCE);
            } else {
               return new ProtoListsMessage();
            }
         } else {
            Object[] objects = new Object[]{"", CourierSettings.class, "", OrderItem.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return Byte.valueOf((byte)1);
      }

   }
}
