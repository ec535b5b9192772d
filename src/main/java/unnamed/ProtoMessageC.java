/*
 * Protobuf-lite message with seven nested message fields and a shared default instance registered
 * at class load. dynamicMethod maps the runtime's operation codes to the initialized status,
 * schema info, a new instance, a ProtoMessageBuilder or the default instance.
 */
package unnamed;

public final class ProtoMessageC extends GeneratedMessageLite implements MessageInterface {
   /**
    * Created before the static block runs, so registration always receives a non-null instance.
    */
   private static final ProtoMessageC DEFAULT_INSTANCE = new ProtoMessageC();
   private SessionPart sessions;
   private TokenPart tokens;
   private PackageItemMessage users;
   private ProtoListsMessage logs;
   private EventPart events;
   private SettingPart settings;
   private StatPart stats;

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
         Object[] objects = new Object[]{"", "", "", "", "", "", ""};
         ProtoMessageC defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
         return new ProtoMessageC();
      case 4:
         return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(ProtoMessageC.class, DEFAULT_INSTANCE);
   }
}
