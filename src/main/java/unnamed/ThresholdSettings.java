package unnamed;

public final class ThresholdSettings extends GeneratedMessageLite implements MessageInterface {
   private int version_;
   private float threshold_ = 0.2F;
   private boolean enabled_;
   private ByteString2 ranges_ = EmptyByteString.EMPTY;
   private static final ThresholdSettings DEFAULT_INSTANCE;

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", FloatNameMessage.class};
            ThresholdSettings defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new ThresholdSettings();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      ThresholdSettings instance = new ThresholdSettings();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ThresholdSettings.class, instance);
   }
}
