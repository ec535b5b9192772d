/*
 * Appends map entries from an iterator as "key : value", each key and value passed through
 * ByteType.format, with ",\n  " between entries and nothing before the first or after the last. An
 * empty iterator appends nothing; two entries give "k1 : v1,\n  k2 : v2". Each element must be a
 * Map.Entry, or the cast throws ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public abstract class MapEntryFormatter {
    public static final void appendEntries(final StringBuilder builder, final Iterator iterator, final ByteType output) throws IOException {
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builder.append(ByteType.format(entry.getKey()));
            builder.append(" : ");
            builder.append(ByteType.format(entry.getValue()));
            while (iterator.hasNext()) {
                builder.append(",\n  ");
                Map.Entry entry2 = (Map.Entry) iterator.next();
                builder.append(ByteType.format(entry2.getKey()));
                builder.append(" : ");
                builder.append(ByteType.format(entry2.getValue()));
            }
        }
    }
}
