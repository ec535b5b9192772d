/*
 * Recursively writes a sorted range of byte strings as a trie made of 32-bit ints in a Buffer2.
 * Where the strings differ at the current byte it writes a select node listing the distinct bytes,
 * and where they share it, a scan node listing a common run of bytes. Each branch holds either a
 * leaf index taken from indices or a negated address of a child node. Children are encoded into a
 * separate buffer that is appended after the parent, so their addresses can be computed from the
 * parent's size plus offset, the int position where trieOut starts in the final output.
 */
package unnamed;

import java.util.ArrayList;

public abstract class RangeEncoder {
    public static void writeRange(long offset, Buffer2 trieOut, int textPos, ArrayList items, int start, int end, ArrayList indices) {
        // The range must be non-empty, and every string in it must be at least textPos bytes long;
        // otherwise the requirement fails.
        if (start >= end) {
            DispatchHelper.throwIllegalArgument("Failed requirement.");
            return;
        }
        for (int i = start; i < end; i++) {
            if (((ByteString) items.get(i)).size() < textPos) {
                DispatchHelper.throwIllegalArgument("Failed requirement.");
                return;
            }
        }
        ByteString first = (ByteString) items.get(start);
        ByteString last = (ByteString) items.get(end - 1);
        int firstStringIndex = -1;
        // A string ending exactly at textPos becomes this node's own index. In sorted order only
        // the first string can end there, and it is then left out of the branches.
        if (textPos == first.size()) {
            firstStringIndex = ((Number) indices.get(start)).intValue();
            start++;
            first = (ByteString) items.get(start);
        }
        // When the first and last bytes differ, the range splits here. A select node is written:
        // its count, its own index, each distinct byte, and then one entry per byte.
        if (first.byteAt(textPos) != last.byteAt(textPos)) {
            // Counts the distinct bytes at textPos; for the bytes a, a, b, c it ends at 3.
            int chunkStart = 1;
            for (int i = start + 1; i < end; i++) {
                if (((ByteString) items.get(i - 1)).byteAt(textPos) != ((ByteString) items.get(i)).byteAt(textPos)) {
                    chunkStart++;
                }
            }
            // Children start after this node's ints: a 2-int header plus one byte and one entry
            // per branch. For example, offset 0, an empty buffer and 3 branches give 0 + 0 + 2 + 6
            // = 8.
            long startOffset = (long) (trieOut.size / 4L) + offset + 2 + (chunkStart * 2);
            trieOut.writeInt(chunkStart);
            trieOut.writeInt(firstStringIndex);
            for (int i = start; i < end; i++) {
                byte comparisonChar = ((ByteString) items.get(i)).byteAt(textPos);
                if (i == start || comparisonChar != ((ByteString) items.get(i - 1)).byteAt(textPos)) {
                    // Bytes are written unsigned, from 0 to 255.
                    trieOut.writeInt(comparisonChar & 255);
                }
            }
            Buffer2 leavesBytes = new Buffer2();
            int currentRangeStart = start;
            while (currentRangeStart < end) {
                byte selectedChar = ((ByteString) items.get(currentRangeStart)).byteAt(textPos);
                int rangeEnd = currentRangeStart + 1;
                while (rangeEnd < end && selectedChar == ((ByteString) items.get(rangeEnd)).byteAt(textPos)) {
                    rangeEnd++;
                }
                // A single string that ends right after this byte is stored directly as its index.
                // Any other branch gets the negated address of a child, which is encoded into
                // leavesBytes.
                if (currentRangeStart + 1 == rangeEnd && textPos + 1 == ((ByteString) items.get(currentRangeStart)).size()) {
                    trieOut.writeInt(((Number) indices.get(currentRangeStart)).intValue());
                } else {
                    trieOut.writeInt(((int) ((leavesBytes.size / 4L) + startOffset)) * -1);
                    writeRange(startOffset, leavesBytes, textPos + 1, items, currentRangeStart, rangeEnd, indices);
                }
                currentRangeStart = rangeEnd;
            }
            trieOut.writeBuffer(leavesBytes);
            return;
        }
        // All strings share the byte at textPos, so a scan node is written. It holds the negated
        // length of the prefix common to the first and last strings, its own index, the prefix
        // bytes, and then one entry.
        int matchedChars = 0;
        for (int i = textPos; i < Math.min(first.size(), last.size()) && first.byteAt(i) == last.byteAt(i); i++) {
            matchedChars++;
        }
        // The entry is preceded by a 2-int header and matchedChars bytes. For example, offset 10,
        // a buffer already holding 4 ints and 3 matched bytes give 1 + 10 + 2 + 3 + 1 = 17.
        long startOffset = (long) (trieOut.size / 4L) + offset + 2 + matchedChars + 1;
        trieOut.writeInt(-matchedChars);
        trieOut.writeInt(firstStringIndex);
        for (int i = textPos; i < textPos + matchedChars; i++) {
            trieOut.writeInt(first.byteAt(i) & 255);
        }
        // A single remaining string must end exactly where the shared prefix ends; otherwise the
        // check fails.
        if (start + 1 == end) {
            if (textPos + matchedChars == ((ByteString) items.get(start)).size()) {
                trieOut.writeInt(((Number) indices.get(start)).intValue());
            } else {
                Preconditions2.checkFailed("Check failed.");
            }
        } else {
            Buffer2 leavesBytes = new Buffer2();
            // leavesBytes is still empty here, so the address written is just startOffset negated.
            trieOut.writeInt(((int) ((leavesBytes.size / 4L) + startOffset)) * -1);
            writeRange(startOffset, leavesBytes, textPos + matchedChars, items, start, end, indices);
            trieOut.writeBuffer(leavesBytes);
        }
    }

}
