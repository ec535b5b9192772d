/*
 * Holds one message's fields, with defaults set in the constructor, and answers the base class's
 * operation requests through j. Depending on the code, j returns a constant byte, a field table, a
 * new instance, a y52 built from the default, or the default instance itself. The shared default
 * is registered with p32 when the class loads.
 */
package unnamed;

public final class OrderMessage extends p32 implements o42 {
   private static final OrderMessage defaultInstance = new OrderMessage();
   private int bitField0;
   private boolean hasSequence;
   private int count;
   private boolean enabled;
   private int memoizedIsInitialized;
   private int sequence;
   private int version;
   private x22 payload;
   private String label;
   private boolean visible;
   private boolean active;

   public OrderMessage() {
      this.memoizedIsInitialized = -1;
      this.payload = x22.d;
      this.label = "";
      this.visible = true;
      this.active = true;
   }

   @Override
   public final Object j(int operation, p32 message) {
      // Operation codes are 1-based, so code 1 maps to case 0; codes outside the handled range
      // return null.
      switch (operation - 1) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{
                    "", "", "", "", g62.g, "", "",
                    "", "", "", "", g62.h, "", g62.h
            };
            return new z42(defaultInstance, "", objects);
         case 3:
            return new OrderMessage();
         case 4:
            return new y52(defaultInstance);
         case 5:
            return defaultInstance;
         default:
            return null;
      }
   }

   static {
      // Runs at class initialisation, so the default instance is registered before any code can
      // reach OrderMessage.
      p32.e(OrderMessage.class, defaultInstance);
   }
}
