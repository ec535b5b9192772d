/*
 * Reads fields of one entry in an offset-addressed binary table. getTable finds entry number index
 * in the vector at field 6 of source's root and points a per-thread EntryTable cursor at it.
 * getOffset and toString then read that entry's fields through the cursor. Hops follow stored
 * relative ints from the position they were read at. Because the cursor is shared per thread, each
 * getTable call repositions the table returned by the previous call on that thread.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferTable {
    public static final ThreadLocal THREAD_LOCAL_BUFFER;
    public final PanelState source;
    public final int index;
    public volatile int lastValue;

    static {
        THREAD_LOCAL_BUFFER = new ThreadLocal();
    }

    public BufferTable(PanelState panelState, int index) {
        super();
        this.lastValue = 0;
        this.source = panelState;
        this.index = index;
    }

    /**
     * Returns element index of the int vector in field 16, or 0 when the field is absent; index
     * must stay below the vector length read in toString, since no bound is checked here.
     */
    public final int getOffset(int index) {
        FlatTable table = this.getTable();
        int offset = table.fieldOffset(16);
        if (offset != 0) {
            ByteBuffer bytes = table.buffer;
            int vectorStart = offset + table.position;
            // Field 16 holds a relative jump to the vector: the jump lands on the length word, and
            // 4-byte elements follow it; e.g. jump 8 from vectorStart 100 puts element 2 at
            // 100+8+4+8 = 120.
            return bytes.getInt(index * 4 + (bytes.getInt(vectorStart) + vectorStart + 4));
        }
        return 0;
    }

    public final EntryTable getTable() {
        ThreadLocal threadLocal = THREAD_LOCAL_BUFFER;
        EntryTable buffer = (EntryTable) threadLocal.get();
        if (buffer == null) {
            buffer = new EntryTable();
            threadLocal.set(buffer);
        }
        FlatTable table = (RootTable) this.source.root;
        int offset = table.fieldOffset(6);
        // When the root lacks field 6, the cursor keeps the position from its previous use on this
        // thread.
        if (offset != 0) {
            int vectorStart = offset + table.position;
            int vectorLength = table.buffer.getInt(vectorStart);
            // e.g. vectorStart 40 holding 12 with index 2 gives slot 40+12+4+8 = 64.
            int entrySlot = vectorStart + vectorLength + 4 + (this.index * 4);
            int entryPosition = entrySlot + table.buffer.getInt(entrySlot);
            ByteBuffer bytes = table.buffer;
            buffer.buffer = bytes;
            if (bytes != null) {
                buffer.position = entryPosition;
                // The int at the entry start is subtracted to reach its vtable, whose first short
                // is stored as the vtable size.
                int vtableStart = entryPosition - bytes.getInt(entryPosition);
                buffer.vtableStart = vtableStart;
                buffer.vtableSize = buffer.buffer.getShort(vtableStart);
            }
            else {
                buffer.position = 0;
                buffer.vtableStart = 0;
                buffer.vtableSize = 0;
            }
        }

        return buffer;
    }

    @Override  // java.lang.Object
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append("");
        FlatTable idTable = this.getTable();
        int idOffset = idTable.fieldOffset(4);
        stringBuilder.append(Integer.toHexString(idOffset == 0 ? 0 : idTable.buffer.getInt(idOffset + idTable.position)));
        stringBuilder.append(", codepoints:");
        FlatTable codepointTable = this.getTable();
        int vectorOffset = codepointTable.fieldOffset(16);
        int count;
        if(vectorOffset != 0) {
            vectorOffset += codepointTable.position;
            // Follows field 16's jump to the vector's length word, which bounds the loop below.
            count = codepointTable.buffer.getInt(vectorOffset) + vectorOffset;
            count = codepointTable.buffer.getInt(count);
        }
        else {
            count = 0;
        }

        int i = 0;
        while(i < count) {
            stringBuilder.append(Integer.toHexString(this.getOffset(i)));
            stringBuilder.append(" ");
            ++i;
        }

        return stringBuilder.toString();
    }
}
