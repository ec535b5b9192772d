/*
 * Wraps a buffer's backing array as an ImageFrame. It maps the metadata rotation code to an
 * orientation code, carries the width and height, and converts the millisecond timestamp to
 * microseconds.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class BufferDecoder {

    public static ImageFrame create(
            final ByteBuffer buffer,
            final FrameMetadata metadata
    ) {

        // array() needs a writable, array-backed buffer, and it returns the whole backing array
        // whatever the position or limit.
        final byte[] arr = buffer.array();

        // Maps the metadata rotation code to the frame's orientation code.
        int orientation = 1;

        // Codes 1, 2 and 3 map to 4, 3 and 2, and any other code, including 0, keeps orientation
        // 1.
        switch (metadata.rotation) {
            case 1:
                orientation = 4;
                break;
            case 2:
                orientation = 3;
                break;
            case 3:
                orientation = 2;
                break;
        }

        final FrameSize info =
                new FrameSize(metadata.width,
                        metadata.height);

        // 1000L forces long arithmetic, so 1500 ms becomes 1500000 µs.
        final long timestampUs = 1000L * metadata.timestampMs;

        return new ImageFrame(
                arr,
                timestampUs,
                info,
                orientation
        );
    }

}
