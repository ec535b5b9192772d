package unnamed;

public final class RecordMessage2 extends GeneratedMessageLite implements MessageInterface {
   private HeaderInfo header_;
   private String name_ = "";
   private String description_ = "";
   private byte status_ = 2;
   private static final RecordMessage2 DEFAULT_INSTANCE;

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
      switch (method - 1) {
         case 0:
            return this.status_;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            RecordMessage2 defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new RecordMessage2();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 1:
         default:
            this.status_ = argument == null ? (byte)0 : (byte)1;
            return null;
      }
   }

   static {
      RecordMessage2 instance = new RecordMessage2();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(RecordMessage2.class, instance);
   }
}
