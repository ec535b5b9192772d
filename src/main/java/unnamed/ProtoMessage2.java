/*
 * Message type holding three text fields, an int value and flags. Its single shared default
 * instance is registered with the superclass when the class loads.
 */
package unnamed;

public final class ProtoMessage2 extends p32 implements MessageInterface {
   private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
   private int flags;
   private String firstText = "";
   private String secondText = "";
   private String thirdText = "";
   private int numberValue;

   static {
      p32.e(ProtoMessage2.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object j(int method, p32 argument) {
      // Method code 1 yields 1, 3 a descriptor over the default instance, 4 a new empty message, 5
      // a builder and 6 the default; any other code yields null.
      switch(method) {
         case 1:
            return (byte) 1;
         case 3:
            return new z42(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", EnumValueChecks.TYPE_21});
         case 4:
            return new ProtoMessage2();
         case 5:
            return new InstanceBuilder(DEFAULT_INSTANCE);
         case 6:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
