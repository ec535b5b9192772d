/*
 * Writer that sends text to Android's debug log under the "FragmentManager" tag, one line at a
 * time. write buffers characters until a newline, then logs and clears the buffer. flush, close
 * and flushBuffer log any leftover text the same way. Newlines are never logged, and an empty
 * buffer logs nothing.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {

    public final StringBuilder buffer = new StringBuilder(128);

    @Override
    public final void close() {
        StringBuilder builder = this.buffer;
        if (builder.length() > 0) {
            Log.d("FragmentManager", builder.toString());
            builder.delete(0, builder.length());
        }
    }

    public final void flushBuffer() {
        StringBuilder builder = this.buffer;
        if (builder.length() > 0) {
            Log.d("FragmentManager", builder.toString());
            builder.delete(0, builder.length());
        }
    }

    @Override
    public final void flush() {
        StringBuilder builder = this.buffer;
        if (builder.length() > 0) {
            Log.d("FragmentManager", builder.toString());
            builder.delete(0, builder.length());
        }
    }

    @Override
    public final void write(char[] chars, int offset, int length) {
        int index = 0;
        while (index < length) {
            // Reads chars[offset] through chars[offset+length-1]. For example, "ab\nc" logs "ab"
            // and leaves "c" buffered until the next newline or flush.
            char ch = chars[offset + index];
            if (ch == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(ch);
            }
            index++;
        }
    }
}
