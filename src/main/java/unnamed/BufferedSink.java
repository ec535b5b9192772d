package unnamed;

import java.nio.channels.WritableByteChannel;

/**
 * A sink that buffers writes; each write method returns this sink so calls can be chained.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer2 buffer2();

    /**
     * Pushes only full buffered segments downstream, keeping a partial tail buffered.
     */
    BufferedSink emitCompleteSegments();

    @Override
    void flush();

    BufferedSink write(byte[] source);

    BufferedSink writeByte(int i);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeInt(int i);

    BufferedSink writeShort(int i);

    BufferedSink writeUtf8(String text);
}
