/*
 * Protobuf-lite message with an int count and three nested parts. One shared default instance is
 * created and registered with GeneratedMessageLite when the class loads. dynamicMethod serves the
 * runtime's requests for that instance, for new instances and builders, and for schema info.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessageLite implements MessageInterface {
   /**
    * The default instance exists before the static block below registers it, because static
    * initializers run in textual order.
    */
   private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
   private int count;
   private ConfigPart primary;
   private ConfigPartB secondary;
   private ConfigPartC options;

   // Answers the message operation selected by method.
   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
      // Codes are shifted down by one: code 1 always reports initialized (1), and code 2 or any
      // unknown code returns null.
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", ""};
         ConfigMessage3 defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
         return new ConfigMessage3();
      case 4:
         return new InstanceBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
   }
}
