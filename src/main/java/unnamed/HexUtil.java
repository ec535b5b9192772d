/*
 * Byte-level helpers over a segmented Buffer2: a lowercase hex digit table, a line reader that
 * consumes the line terminator, and a trie walk that matches buffered bytes against an ItemList's
 * options without consuming them.
 */
package unnamed;

public abstract class HexUtil {
    /**
     * Index i holds the ASCII byte of lowercase hex digit i, so index 10 gives the byte for 'a'.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        HEX_DIGITS = bytes;
    }

    // Reads a line of the given length, dropping a trailing "\r\n" or "\n".
    public static final String readLine(long byteCount, Buffer2 source) {
        // byteCount must be the index of the newline; for "ab\r\n" it is 3, byte 2 is 13, so "ab"
        // is read and two bytes skipped, while for "ab\n" it is 2, byte 1 is 'b', so "ab" is read
        // and one byte skipped.
        if (byteCount > 0) {
            long withoutNewline = byteCount - 1;
            if (source.getByte(withoutNewline) == 13) {
                String line = source.readString(withoutNewline, Charsets.UTF_8);
                source.skip(2L);
                return line;
            }
        }
        String line = source.readString(byteCount, Charsets.UTF_8);
        source.skip(1L);
        return line;
    }

    // Walks the trie of the options against the buffered bytes; -2 means the buffer ran out
    // while a longer match was still possible and truncated matches were requested.
    public static final int selectPrefix(Buffer2 buffer, ItemList items, boolean truncated) {
        // An empty buffer (null head) returns -1, or -2 when truncated matches are requested.
        BufferSegment segment = buffer.head;
        if (segment != null) {
            byte[] data = segment.data;
            int start = segment.pos;
            int limit = segment.limit;
            int[] trie = items.trie;
            BufferSegment current = segment;
            // result holds the option index of the deepest node reached that ends an option, so a
            // longer match always overrides a shorter one; -1 while none has matched.
            int result = -1;
            int node = 0;

            outer:
            while (true) {
                // Each node starts with two ints: a count, negative for a run of that many literal
                // bytes or positive for that many alternative bytes, and the option index ending
                // here or -1.
                int options = trie[node];
                int nextNode = trie[node + 1];
                node += 2;
                if (nextNode != -1) {
                    result = nextNode;
                }
                // current is set to null once the circular segment list wraps back to the head, so
                // the node just read is the deepest the buffered bytes reached.
                if (current == null) {
                    break;
                }
                int pos;
                int step;
                if (options < 0) {
                    // A run of bytes that must all match.
                    int end = node + (-options);
                    while (true) {
                        pos = start + 1;
                        int value = data[start] & 0xFF;
                        int nextValueIndex = node + 1;
                        if (value != trie[node]) {
                            return result;
                        }
                        boolean isLastInTrie = nextValueIndex == end;
                        // When a segment is used up the walk moves to the next one; arriving back
                        // at the head means every buffered byte has been compared.
                        if (pos == limit) {
                            current = current.next;
                            pos = current.pos;
                            data = current.data;
                            limit = current.limit;
                            if (current == segment) {
                                // Running out in the middle of a run leaves the match undecided,
                                // which jumps to the truncated handling below.
                                if (!isLastInTrie) {
                                    break outer;
                                }
                                current = null;
                            }
                        }
                        if (isLastInTrie) {
                            // The int after the run is the continuation: non-negative is a final
                            // option index, negative is the negated index of the next node.
                            step = trie[nextValueIndex];
                            break;
                        }
                        start = pos;
                        node = nextValueIndex;
                    }
                } else {
                    // A choice between several bytes, each with its own next node.
                    pos = start + 1;
                    int value = data[start] & 0xFF;
                    int end = node + options;
                    while (true) {
                        if (node == end) {
                            return result;
                        }
                        if (value == trie[node]) {
                            // Continuations sit options slots after the byte values in the same
                            // order, so the alternative matched at node uses trie[node + options].
                            step = trie[node + options];
                            if (pos == limit) {
                                current = current.next;
                                pos = current.pos;
                                data = current.data;
                                limit = current.limit;
                                if (current == segment) {
                                    current = null;
                                }
                            }
                            break;
                        }
                        node++;
                    }
                }
                // For example step 3 returns option 3 at once, while step -40 continues at node 40
                // from the following byte.
                if (step >= 0) {
                    return step;
                }
                node = -step;
                start = pos;
            }
            // Reached only after the bytes ran out while deeper nodes remained, so -2 signals that
            // more input could change the answer.
            if (truncated) {
                return -2;
            }
            return result;
        }
        if (!truncated) {
            return -1;
        }
        return -2;
    }
}
