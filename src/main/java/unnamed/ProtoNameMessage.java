package unnamed;

public final class ProtoNameMessage extends GeneratedMessageLite implements MessageInterface {
   private static final ProtoNameMessage DEFAULT_INSTANCE;
   private ByteString2 attributes_ = ProtoArrayList.EMPTY;
   private int bitField0_;
   private int count_;
   private String name_ = "";
   private StringListField tags_;
   private String title_ = "";

   static {
      ProtoNameMessage defaultInstance = new ProtoNameMessage();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(ProtoNameMessage.class, defaultInstance);
   }

   public ProtoNameMessage() {
      this.tags_ = PrimitiveListImpl.EMPTY;
   }

   public final Object j(int i, GeneratedMessageLite message) {
      int ordinal = i - 1;
      if(ordinal != 0) {
         if(ordinal != 2) {
            if(ordinal != 3) {
               return ordinal != 4?(ordinal != 5?null:DEFAULT_INSTANCE):new InstanceBuilder(DEFAULT_INSTANCE);
            } else {
               return new ProtoNameMessage();
            }
         } else {
            Object[] objects = new Object[]{"", "", "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return Byte.valueOf((byte)1);
      }
   }
}
