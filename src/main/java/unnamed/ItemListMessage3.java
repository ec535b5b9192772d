package unnamed;

public final class ItemListMessage3 extends GeneratedMessageLite implements MessageInterface {
   private int flags_;
   private String title_ = "";
   private ByteString2 items_ = EmptyByteString.EMPTY;
   private static final ItemListMessage3 DEFAULT_INSTANCE;

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", ItemMessage.class, ""};
            ItemListMessage3 defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new ItemListMessage3();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      ItemListMessage3 instance = new ItemListMessage3();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ItemListMessage3.class, instance);
   }
}
