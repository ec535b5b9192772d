/*
 * Whole-file text helpers that use Charsets.DEFAULT to read all lines, read all text, or write a
 * string. Each opens its own stream and closes it on both paths. On failure the stream is closed
 * through CloseUtils.closeSuppressed with the error, and the error is rethrown. writeText hands
 * encoding to writeString, which encodes short strings in one call and longer ones in fixed-size
 * chunks.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class FileWriter {
    public static ArrayList readLines(File file) throws IOException {
        Charset charset = Charsets.DEFAULT;
        charset.getClass();
        ArrayList arrayList = new ArrayList();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));
        try {
            // Lines are pulled lazily from the reader, so the whole loop must stay inside the try
            // for a failure to close it.
            Iterator it = new LineIterable(new IterableWrapper(bufferedReader, (byte) 1)).iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                str.getClass();
                arrayList.add(str);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseUtils.closeSuppressed(bufferedReader, e);
            }
        }
        // Reached only when no exception escaped, so the reader is closed exactly once.
        bufferedReader.close();
        return arrayList;
    }

    public static String readText(File file) throws IOException {
        Charset charset = Charsets.DEFAULT;
        charset.getClass();
        InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file), charset);
        String readText;
        try {
            readText = IoUtils.readText(streamReader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseUtils.closeSuppressed(streamReader, e);
            }
        }
        streamReader.close();
        return readText;
    }

    public static void writeText(File file, String str) throws IOException {
        Charset charset = Charsets.DEFAULT;
        str.getClass();
        charset.getClass();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            writeString(fileOutputStream, str, charset);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseUtils.closeSuppressed(fileOutputStream, e);
            }
        }
        fileOutputStream.close();
    }

    public static final void writeString(FileOutputStream fileOutputStream, String str, Charset charset) throws IOException {
        str.getClass();
        // Strings under 16384 chars are encoded whole; larger ones go through the chunk loop,
        // which bounds the buffers at 8192 chars.
        if (str.length() < 16384) {
            byte[] bytes = str.getBytes(charset);
            bytes.getClass();
            fileOutputStream.write(bytes);
            return;
        }
        CharsetEncoder encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        CharBuffer charBuffer = CharBuffer.allocate(8192);
        encoder.getClass();
        // Sized so a full chunk always fits. For UTF-8, maxBytesPerChar is 3.0, giving 8192 * 3 =
        // 24576 bytes, so encode ends in underflow rather than overflow.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8192 * (int) (float) Math.ceil(encoder.maxBytesPerChar()));
        byteBuffer.getClass();
        // A char left over after encoding (half of a surrogate pair) is carried to the next chunk.
        int carry = 0;
        int end;
        for (int start = 0; start < str.length(); start = end) {
            // With a carried char at index 0, only 8191 new chars are copied, filling the buffer
            // from index 1.
            int min = Math.min(8192 - carry, str.length() - start);
            end = start + min;
            char[] array = charBuffer.array();
            array.getClass();
            str.getChars(start, end, array, carry);
            ((Buffer) charBuffer).limit(carry + min);
            // endOfInput is true only on the last chunk, which lets the encoder hold back a
            // trailing high surrogate until its pair arrives.
            if (encoder.encode(charBuffer, byteBuffer, end == str.length()).isUnderflow()) {
                fileOutputStream.write(byteBuffer.array(), 0, byteBuffer.position());
                if (charBuffer.position() != charBuffer.limit()) {
                    // get() reads the unconsumed char at the buffer position and moves it to index
                    // 0 before clear() resets the buffer.
                    charBuffer.put(0, charBuffer.get());
                    carry = 1;
                } else {
                    carry = 0;
                }
                ((Buffer) charBuffer).clear();
                ((Buffer) byteBuffer).clear();
            } else {
                // Any result other than underflow stops the write through a failed check.
                Preconditions2.fail("Check failed.");
                break;
            }
        }
    }
}
