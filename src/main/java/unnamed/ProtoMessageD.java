/*
 * Fieldless message whose dynamicMethod keeps a stored initialized flag. The flag starts at 2.
 * Operation 1 returns it. Operation 2, or any unknown code, sets it to 1 when an argument is given
 * and to 0 when the argument is null.
 */
package unnamed;

public final class ProtoMessageD extends AbstractMessageBase {
   private static final ProtoMessageD DEFAULT_INSTANCE = new ProtoMessageD();
   private byte memoizedIsInitialized;

   // Answers the message operation selected by method.
   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
      default:
         // For example, dynamicMethod(2, null) stores 0, and a later dynamicMethod(1, x) then
         // returns 0.
         if(argument == null) {
            this.memoizedIsInitialized = (byte)0;
         } else {
            this.memoizedIsInitialized = (byte)1;
         }

         return null;
      case 2:
         Object[] objects = null;
         ProtoMessageD defaultInstance = DEFAULT_INSTANCE;
         // Schema info is built with a null objects array, since the message has no fields.
         return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
         return new ProtoMessageD();
      case 4:
         return new MessageLiteBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   public ProtoMessageD() {
      // The value 2 stays until an operation-2 or unknown-code call overwrites it with 0 or 1.
      byte initialState = 2;
      this.memoizedIsInitialized = initialState;
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(ProtoMessageD.class, DEFAULT_INSTANCE);
   }
}
