/*
 * Writes WebSocket frames into a BufferedSink: writeMessageFrame frames one message and may
 * compress it, while writeControlFrame frames a payload of at most 125 bytes. Both append a header
 * to the sink's buffer, draw a fresh 4-byte mask from random, XOR the payload with it through the
 * shared maskCursor, and flush the sink. Each write first checks the closed flag, which close does
 * not set; close only releases the deflater, which is created on the first compressed message and
 * reused after that.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Random;
import java.util.zip.Deflater;

public final class WebSocketWriter implements Closeable {
    public boolean closed;
    public MessageDeflater deflaterSink;
    public final boolean client;
    public final short minimumDeflateSize;
    public final boolean noContextTakeover;
    public final BufferedSink sink;
    /**
     * messageBuffer collects the payload of the message being written, and later its compressed
     * form; sinkBuffer is the sink's own buffer, where headers and payloads are appended before
     * each flush.
     */
    public final Buffer2 messageBuffer;
    public final Buffer2 sinkBuffer;
    public final Random random;
    /**
     * The same array serves every frame and is refilled with random bytes before each write.
     */
    public final byte[] maskKey = new byte[4];
    /**
     * One cursor is shared by both write methods; it is attached and closed within each call, so
     * writes must not run concurrently.
     */
    public final BufferCursor maskCursor = new BufferCursor();

    public WebSocketWriter(BufferedSink bufferedSink, Random random, boolean client, boolean noContextTakeover, long minimumDeflateSize) {
        this.sink = bufferedSink;
        this.random = random;
        this.client = client;
        this.noContextTakeover = noContextTakeover;
        this.minimumDeflateSize = (short) minimumDeflateSize;
        this.messageBuffer = new Buffer2();
        this.sinkBuffer = bufferedSink.buffer2();
    }

    public final void writeMessageFrame(ByteString byteString) {
        int opcode;
        if (this.closed) {
            DispatchHelper.throwIoException("closed");
            return;
        }
        Buffer2 messageBuffer = this.messageBuffer;
        messageBuffer.write(byteString);
        // Compression applies only when client is true and the payload length is at least
        // minimumDeflateSize. For example, with a minimum of 1024, a 100-byte message is sent
        // uncompressed with opcode 129 (0x81: FIN plus text).
        if (this.client && (long) byteString.data.length >= this.minimumDeflateSize) {
            MessageDeflater messageDeflater = this.deflaterSink;
            if (messageDeflater == null) {
                messageDeflater = new MessageDeflater((byte) 0, this.noContextTakeover);
                this.deflaterSink = messageDeflater;
            }
            DeflaterSink deflaterSink = (DeflaterSink) messageDeflater.deflaterSink;
            Buffer2 deflatedBytes = messageDeflater.deflatedBytes;
            // deflatedBytes must be empty, left over from no earlier message; otherwise the
            // requirement check throws.
            if (deflatedBytes.size != 0) {
                DispatchHelper.throwIllegalArgument("Failed requirement.");
                return;
            }
            // Without context takeover the deflater is reset, so each message is compressed
            // independently of earlier ones.
            if (messageDeflater.noContextTakeover) {
                ((Deflater) messageDeflater.deflater).reset();
            }
            // The whole message is fed to the deflater and flushed, so all of its compressed
            // output is in deflatedBytes before the suffix check.
            deflaterSink.write(messageBuffer.size, messageBuffer);
            deflaterSink.flush();
            ByteString emptyBlock = DefaultKeys.EMPTY;
            long deflatedSize = deflatedBytes.size;
            byte[] suffix = emptyBlock.data;
            long offset = deflatedSize - suffix.length;
            int length = suffix.length;
            // Drop the trailing empty deflate block if present, otherwise terminate with a zero byte.
            endsWithEmptyBlock:
            {
                // The bounds checks ensure deflatedBytes is at least as long as the suffix. For
                // example, 20 deflated bytes and a 4-byte suffix give offset 16, so bytes 16 to 19
                // are compared.
                if (offset >= 0L && length >= 0 && deflatedSize - offset >= length && suffix.length >= length) {
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            // All suffix bytes matched, so the buffer is shrunk by 4 bytes through
                            // an unsafe cursor, which is closed whether the resize succeeds or
                            // fails.
                            long newSize = deflatedBytes.size - 4L;
                            BufferCursor cursor = deflatedBytes.attachUnsafe(CursorDefaults.DEFAULT);
                            try {
                                cursor.resizeBuffer(newSize);
                            } catch (Throwable t) {
                                CloseableUtils.closeFinally(cursor, t);
                                throw t;
                            }
                            cursor.close();
                            break endsWithEmptyBlock;
                        }
                        if (deflatedBytes.getByte(index + offset) != emptyBlock.data[index]) {
                            break;
                        }
                        index++;
                    }
                }
                // Reached when the buffer is too short or any byte differs; a single zero byte is
                // appended instead.
                deflatedBytes.writeByte(0);
            }
            // messageBuffer receives the compressed bytes. Opcode 193 (0xC1) sets FIN, RSV1 and
            // text, and the RSV1 bit marks the message as compressed.
            messageBuffer.write(deflatedBytes.size, deflatedBytes);
            opcode = 193;
        } else {
            opcode = 129;
        }
        long size = messageBuffer.size;
        Buffer2 sinkBuffer = this.sinkBuffer;
        sinkBuffer.writeByte(opcode);
        // A length up to 125 fits in the second byte, with 128 as the mask bit; for example, 100
        // becomes 228.
        if (size <= 125) {
            sinkBuffer.writeByte(((int) size) | 128);
        } else if (size <= 65535) {
            sinkBuffer.writeByte(254);
            sinkBuffer.writeShort((int) size);
        } else {
            sinkBuffer.writeByte(255);
            BufferSegment segment = sinkBuffer.writableSegment(8);
            byte[] data = segment.data;
            int limit = segment.limit;
            data[limit] = (byte) (size >>> 56 & 0xffL);
            data[limit + 1] = (byte) (size >>> 48 & 0xffL);
            data[limit + 2] = (byte) (size >>> 40 & 0xffL);
            data[limit + 3] = (byte) (size >>> 32 & 0xffL);
            data[limit + 4] = (byte) (size >>> 24 & 0xffL);
            data[limit + 5] = (byte) (size >>> 16 & 0xffL);
            data[limit + 6] = (byte) (size >>> 8 & 0xffL);
            data[limit + 7] = (byte) (size & 0xffL);
            segment.limit = limit + 8;
            sinkBuffer.size += 8L;
        }
        byte[] maskKey = this.maskKey;
        maskKey.getClass();
        // A new key is drawn for every frame and written right after the length, because the mask
        // must come before the payload.
        this.random.nextBytes(maskKey);
        sinkBuffer.write(maskKey, maskKey.length);
        // The payload in messageBuffer is XORed in place from offset 0 through maskCursor; an
        // empty payload skips masking.
        if (size > 0) {
            BufferCursor bufferCursor = this.maskCursor;
            bufferCursor.getClass();
            messageBuffer.attachUnsafe(bufferCursor);
            bufferCursor.seek(0L);
            StreamXorUtil.xorDecryptStream(bufferCursor, maskKey);
            bufferCursor.close();
        }
        // The masked payload is appended after the header and key.
        sinkBuffer.write(size, messageBuffer);
        // Data frames, like control frames, flush fully.
        this.sink.flush();
    }

    /**
     * Only the deflater is released; the sink stays open and the closed flag is left as it was.
     */
    @Override
    public final void close() throws IOException {
        MessageDeflater messageDeflater = this.deflaterSink;
        if (messageDeflater != null) {
            messageDeflater.close();
        }
    }

    /**
     * A payload over 125 bytes throws. For example, a 10-byte payload gets header bytes opcode|128
     * (FIN) and then 138 (10 with the mask bit).
     */
    public final void writeControlFrame(int opcode, ByteString byteString) {
        if (this.closed) {
            DispatchHelper.throwIoException("closed");
            return;
        }
        int size = byteString.size();
        if (size > 125) {
            DispatchHelper.throwIllegalArgument("Payload size must be less than or equal to 125");
            return;
        }
        Buffer2 sinkBuffer = this.sinkBuffer;
        sinkBuffer.writeByte(opcode | 128);
        sinkBuffer.writeByte(size | 128);
        byte[] maskKey = this.maskKey;
        maskKey.getClass();
        this.random.nextBytes(maskKey);
        sinkBuffer.write(maskKey, maskKey.length);
        if (size > 0) {
            // start marks where the payload begins in sinkBuffer, so masking covers only the
            // payload and not the header or key already buffered there.
            long start = sinkBuffer.size;
            sinkBuffer.write(byteString);
            BufferCursor bufferCursor = this.maskCursor;
            bufferCursor.getClass();
            sinkBuffer.attachUnsafe(bufferCursor);
            bufferCursor.seek(start);
            StreamXorUtil.xorDecryptStream(bufferCursor, maskKey);
            bufferCursor.close();
        }
        // Each control frame is flushed at once, so it is not held behind later writes.
        this.sink.flush();
    }
}
