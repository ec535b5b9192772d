/*
 * Serializes one map entry whose key is a Key, choosing the wire encoding from the ordinal of
 * key.key. Each case unboxes or casts the entry value to the Java type its encoding needs, so a
 * value of the wrong type throws ClassCastException. The cases pass a fixed tag to the HolderRef
 * or its CodedOutput, and an ordinal outside 0 to 17 writes nothing.
 */
package unnamed;

import java.util.Map;

public final class MapEntryWriter {
   // Writes the entry's value with the encoding that matches the key's field type.
   public static void writeMapEntry(HolderRef writer, Map.Entry entry) throws ValueFormatException {
      Key key = (Key)entry.getKey();
      Schema fieldType = Schema.INT32;
      int ordinal = key.key.ordinal();
      switch(ordinal) {
      case 0: {
         // Floating values go through their raw bit patterns, so every bit, NaN payloads included,
         // reaches the fixed-width writer unchanged.
         double doubleValue = (Double)entry.getValue();
         CodedOutput output = (CodedOutput)writer.output;
         output.writeFixed64(32149011, Double.doubleToRawLongBits(doubleValue));
         return;
      }
      case 1: {
         float floatValue = (Float)entry.getValue();
         CodedOutput output = (CodedOutput)writer.output;
         output.writeFixed32(32149011, Float.floatToRawIntBits(floatValue));
         return;
      }
      case 2: {
         long longValue = (Long)entry.getValue();
         writer.writeInt64(32149011, longValue);
         return;
      }
      case 3: {
         long longValue = (Long)entry.getValue();
         CodedOutput output = (CodedOutput)writer.output;
         output.writeUInt64(32149011, longValue);
         return;
      }
      case 4: {
         int intValue = (Integer)entry.getValue();
         writer.writeInt32(32149011, intValue);
         return;
      }
      case 5: {
         long longValue = (Long)entry.getValue();
         writer.writeFixed64(32149011, longValue);
         return;
      }
      case 6: {
         int intValue = (Integer)entry.getValue();
         writer.writeFixed32(32149011, intValue);
         return;
      }
      case 7: {
         // A boolean becomes one byte, 1 for true and 0 for false, written after a tag that
         // writeVarint32 emits separately.
         int booleanValue = (Boolean)entry.getValue() ? 1 : 0;
         CodedOutput output = (CodedOutput)writer.output;
         output.writeVarint32(257192088);
         output.writeByte((byte)booleanValue);
         return;
      }
      case 8: {
         String stringValue = (String)entry.getValue();
         CodedOutput output = (CodedOutput)writer.output;
         output.writeVarint32(257192090);
         // The string is written without its own tag because writeVarint32 has just written the
         // tag.
         output.writeStringNoTag(stringValue);
         return;
      }
      case 9: {
         Object value = entry.getValue();
         // The schema is looked up from the value's runtime class, so a null value throws
         // NullPointerException before anything is written.
         Object schemaSource = entry.getValue();
         writer.writeGroup(32149011, value, MessageInfoRegistry.instance.schemaFor(schemaSource.getClass()));
         return;
      }
      case 10: {
         Object value = entry.getValue();
         // This is the same lookup as in the group case, but the value is written as a nested
         // message.
         Object schemaSource = entry.getValue();
         writer.writeMessage(32149011, value, MessageInfoRegistry.instance.schemaFor(schemaSource.getClass()));
         return;
      }
      case 11: {
         ByteString3 bytes = (ByteString3)entry.getValue();
         writer.writeBytes(32149011, bytes);
         return;
      }
      case 12: {
         int intValue = (Integer)entry.getValue();
         CodedOutput output = (CodedOutput)writer.output;
         output.writeUInt32(32149011, intValue);
         return;
      }
      case 13: {
         int intValue = (Integer)entry.getValue();
         writer.writeInt32(32149011, intValue);
         return;
      }
      case 14: {
         int intValue = (Integer)entry.getValue();
         CodedOutput output = (CodedOutput)writer.output;
         output.writeFixed32(32149011, intValue);
         return;
      }
      case 15: {
         long longValue = (Long)entry.getValue();
         CodedOutput output = (CodedOutput)writer.output;
         output.writeFixed64(32149011, longValue);
         return;
      }
      case 16: {
         int intValue = (Integer)entry.getValue();
         writer.writeSInt32(32149011, intValue);
         return;
      }
      case 17: {
         long longValue = (Long)entry.getValue();
         writer.writeSInt64(32149011, longValue);
         return;
      }
      default:
      }
   }
}
