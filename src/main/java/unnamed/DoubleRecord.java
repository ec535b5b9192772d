/*
 * Holds a bit field and two double values, with one default instance built and passed to p32.e
 * when the class loads; j returns a different object for each operation code it is given.
 */
package unnamed;

public final class DoubleRecord extends p32 implements MessageInterface {
   private static final DoubleRecord DEFAULT_INSTANCE;
   private int bitField;
   private double firstValue;
   private double secondValue;
   
   @Override
   public final Object j(int methodToInvoke, final p32 arg) {
      // Codes are shifted down by one, so methodToInvoke 4 reaches case 3 and gets a new instance,
      // 6 reaches case 5 and gets the shared default, and any unlisted code gets null.
      switch(methodToInvoke - 1) {
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new z42(DoubleRecord.DEFAULT_INSTANCE, "", objects);
      case 0:
         return (byte)1;
      case 3:
         return new DoubleRecord();
      case 4:
         return new MessageFactory(DoubleRecord.DEFAULT_INSTANCE);
      case 5:
         return DoubleRecord.DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
   
   static {
      DoubleRecord instance = new DoubleRecord();
      DEFAULT_INSTANCE = instance;
      p32.e(DoubleRecord.class, instance);
   }
}
