/*
 * Field-less message class whose j method dispatches on a method code. The codes return the
 * memoized initialization flag, set that flag from whether argument is null, or return schema
 * info, a new instance, a builder wrapper or the shared default instance. The static block
 * registers the default instance with p32.
 */
package unnamed;

public final class ProtoRecord2 extends p32 implements MessageInterface {
   private static final ProtoRecord2 DEFAULT_INSTANCE;
   /**
    * Starts at 2, distinct from the 0 and 1 that j stores.
    */
   private byte memoizedIsInitialized = 2;
   private w32 unknownFields;

   static {
      ProtoRecord2 instance = new ProtoRecord2();
      DEFAULT_INSTANCE = instance;
      p32.e(ProtoRecord2.class, instance);
   }

   public ProtoRecord2() {
      this.unknownFields = Defaults.EMPTY;
   }

   @Override
   public final Object j(int method, p32 argument) {
      byte initialized;
      // Codes are 1-based: code 1 reaches case 0. Code 2 and any unknown code set the flag and
      // return null.
      switch(method - 1) {
      case 0:
         initialized = this.memoizedIsInitialized;
         return initialized;
      case 1:
      default:
         if (argument == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.memoizedIsInitialized = initialized;
         return null;
      case 2:
         return new z42(DEFAULT_INSTANCE, "", new Object[]{"", ProtoRecordSchema.class});
      case 3:
         return new ProtoRecord2();
      case 4:
         return new MessageWrapper(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
