/*
 * Encodes an ErrorCodeHolder by writing its errorCode to the FieldWriter context under one field
 * descriptor. The static block builds that descriptor once, tagged with a FieldOption of 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeEncoder implements ValueEncoder {
   public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
   public static final EncodedField ERROR_CODE_DESCRIPTOR;

   @Override
   public final void encode(Object value, Object context) throws IOException {
       // Both casts throw ClassCastException if the value or context is another type.
       ErrorCodeHolder holder = (ErrorCodeHolder) value;
       FieldWriter writer = (FieldWriter) context;
       writer.writeObject(ERROR_CODE_DESCRIPTOR, holder.errorCode);
   }

   static {
       HashMap options = HashMaps.withEntry(FieldOption.class, new ArgumentBox(1));
       ERROR_CODE_DESCRIPTOR = new EncodedField("errorCode", Errors.unmodifiable(options));
   }
}
