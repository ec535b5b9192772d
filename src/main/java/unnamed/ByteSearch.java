/*
 * Finds, by binary search over a byte array of sorted, newline-terminated lines, the line that
 * equals a dot-joined run of byte labels. It returns that line as UTF-8 text, or null when no line
 * matches.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class ByteSearch {

    // Binary search over newline-separated entries for the line matching the labels from labelIndex on
    public static String findLine(byte[] bytes, byte[][] labels, int labelIndex) {
        int high = bytes.length;
        int low = 0;
        // low and high bound a byte range. Each pass takes the line holding the midpoint, then
        // keeps either the bytes before it or those after its terminating newline.
        while (low < high) {
            int mid;
            // Walking back to the previous newline, or to index -1, gives the start of the line
            // that contains the midpoint.
            for (mid = (low + high) / 2; mid > -1 && bytes[mid] != 10; mid--) {}
            int lineStart = mid + 1;
            int offset = 1;
            int lineEnd;
            // The forward scan assumes the array ends with a newline byte. It starts one byte past
            // lineStart, so each line is taken to be at least one byte long.
            while (true) {
                lineEnd = lineStart + offset;
                if (bytes[lineEnd] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            int label = labelIndex;
            int expectDot = 0;
            int byteInLabel = 0;
            int byteInLine = 0;
            int compare;
            // Compares key and line as unsigned bytes, inserting a dot (byte 46) between labels.
            // byteInLabel is set to -1 so that, after the dot, it advances to 0 for the next
            // label.
            while (true) {
                int current;
                if (expectDot != 0) {
                    current = 46;
                    expectDot = 0;
                } else {
                    byte b = labels[label][byteInLabel];
                    byte[] table = SourceUtils.TABLE;
                    current = b & 0xff;
                }
                byte b = bytes[lineStart + byteInLine];
                byte[] table = SourceUtils.TABLE;
                compare = current - (b & 0xff);
                if (compare != 0) {
                    break;
                }
                byteInLine++;
                byteInLabel++;
                if (byteInLine == lineLength) {
                    break;
                }
                if (labels[label].length != byteInLabel) {
                    continue;
                }
                if (label == labels.length - 1) {
                    break;
                }
                label++;
                byteInLabel = -1;
                expectDot = 1;
            }
            // A negative compare means the key sorts before this line, so only the bytes before it
            // stay in range.
            if (compare >= 0) {
                if (compare > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // On a shared prefix the leftover lengths decide: equal means the line is the key,
                // a longer key sorts after the line, and a longer line sorts before it. For the
                // key com.example, the line com stops with 0 line bytes left against 7 label
                // bytes, so the search moves past it.
                int lineBytesLeft = lineLength - byteInLine;
                int labelBytesLeft = labels[label].length - byteInLabel;
                label++;
                int labelCount = labels.length;
                for (; label < labelCount; label++) {
                    labelBytesLeft += labels[label].length;
                }
                if (labelBytesLeft >= lineBytesLeft) {
                    if (labelBytesLeft <= lineBytesLeft) {
                        Charset charset = StandardCharsets.UTF_8;
                        return new String(bytes, lineStart, lineLength, charset);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }
}
