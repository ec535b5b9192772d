package unnamed;

public final class LabelMessage2 extends GeneratedMessageLite implements MessageInterface {
   private int flags_;
   private String label_ = "";
   private float ratio_;
   private static final LabelMessage2 DEFAULT_INSTANCE;

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            LabelMessage2 defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new LabelMessage2();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      LabelMessage2 instance = new LabelMessage2();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(LabelMessage2.class, instance);
   }
}
