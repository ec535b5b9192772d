/*
 * Encoder with four shared instances selected by mode. Modes 0 and 2 cast the first argument to a
 * Map.Entry and write its key and value to the RecordWriter given as the second argument, using
 * two different field-descriptor sets. Modes 1 and 3 always throw EncodingException naming the
 * object's class.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ErrorHandler {
    public static final MapEntryEncoder MAP_ENTRY = new MapEntryEncoder((byte) 0);
    public static final MapEntryEncoder UNKNOWN = new MapEntryEncoder((byte) 1);
    public static final MapEntryEncoder MAP_ENTRY_V2 = new MapEntryEncoder((byte) 2);
    public static final MapEntryEncoder UNKNOWN_V2 = new MapEntryEncoder((byte) 3);
    public final byte mode;

    public MapEntryEncoder(byte b) {
        this.mode = b;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any mode other than 0, 1 or 2 falls to the throwing default, behaving like mode 1.
        switch (this.mode) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                RecordWriter recordWriter = (RecordWriter) obj2;
                recordWriter.writeObject(MapEntryFields.KEY_FIELD, entry.getKey());
                recordWriter.writeObject(MapEntryFields.VALUE_FIELD, entry.getValue());
                return;
            case 1:
                // getCanonicalName returns null for anonymous and local classes; String.valueOf
                // turns that into "null" in the message.
                throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                RecordWriter recordWriter2 = (RecordWriter) obj2;
                recordWriter2.writeObject(MapEntryFieldsV2.KEY_FIELD, entry2.getKey());
                recordWriter2.writeObject(MapEntryFieldsV2.VALUE_FIELD, entry2.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
        }
    }
}
