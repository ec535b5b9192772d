/*
 * Message with valueCase_, value_, intValue_ and floatValue_ fields. Its j dispatches on the same
 * codes as ProtoRecord2 and registers a default instance the same way.
 */
package unnamed;

public final class SettingsRecord extends p32 implements MessageInterface {
   private static final SettingsRecord DEFAULT_INSTANCE;
   private int valueCase_ = 0;
   private Object value_;
   private int intValue_;
   private float floatValue_;

   static {
      SettingsRecord instance = new SettingsRecord();
      DEFAULT_INSTANCE = instance;
      p32.e(SettingsRecord.class, instance);
   }

   @Override
   public final Object j(int method, p32 argument) {
      switch(method - 1) {
      case 0:
         // Always reports 1, because no flag is memoized.
         return (byte) 1;
      case 1:
      // Code 2 and unknown codes return null with no side effect.
      default:
         return null;
      case 2:
         return new z42(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      case 3:
         return new SettingsRecord();
      case 4:
         return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
