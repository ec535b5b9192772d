/*
 * A message type with a bit field, an int count and two list fields, and one default instance
 * registered through p32.e at class load. j answers operation codes with the default instance, a
 * RepeatedRecordBuilder, a new instance, a z42 descriptor or the byte 1.
 */
package unnamed;

public final class RepeatedRecord extends p32 implements MessageInterface {
   private static final RepeatedRecord DEFAULT_INSTANCE;
   private int bitField;
   private int count;
   private ByteString2 firstItems;
   private ByteString2 secondItems;
   
   public RepeatedRecord() {
      super();
      // Both list fields start out as the same shared empty value instead of null.
      this.firstItems = EmptyByteString.EMPTY;
      this.secondItems = this.firstItems;
   }
   
   @Override
   public final Object j(final int methodToInvoke, final p32 arg) {
      // Operation codes are shifted down by one, for example 3 reaches case 2, and any code
      // outside 1 to 6 returns null.
      switch (methodToInvoke - 1) {
         case 5: {
            return RepeatedRecord.DEFAULT_INSTANCE;
         }
         case 4: {
            return new RepeatedRecordBuilder(RepeatedRecord.DEFAULT_INSTANCE);
         }
         case 3: {
            return new RepeatedRecord();
         }
         case 2: {
            // The descriptor array mixes strings with the RecordItem and NumericSettingsProto
            // classes.
            final Object[] objects = { "", "", RecordItem.class, "", NumericSettingsProto.class, "" };
            return new z42(RepeatedRecord.DEFAULT_INSTANCE, "", objects);
         }
         case 0: {
            return (byte)1;
         }
         default: {
            return null;
         }
      }
   }
   
   static {
      final RepeatedRecord value = new RepeatedRecord();
      DEFAULT_INSTANCE = value;
      p32.e(RepeatedRecord.class, value);
   }
}
