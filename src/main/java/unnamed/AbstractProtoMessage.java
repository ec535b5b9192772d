/*
 * Serializes a message into a byte array. toByteArray sizes the array from getSerializedSize, has
 * writeTo fill it through a CodedOutput, and then checks the written length. Subclasses must also
 * be BaseMessage instances, because toByteArray casts to that type.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractProtoMessage implements MessageInterface {
    protected int memoizedValue;

    public abstract int computeSerializedSize(ParameterSource source);

    public final byte[] toByteArray() {
        try {
            BaseMessage baseMessage = (BaseMessage) this;

            int serializedSize = baseMessage.getSerializedSize();
            byte[] bArr = new byte[serializedSize];
            CodedOutput output = new CodedOutput(bArr, serializedSize);

            baseMessage.writeTo(output);
            // A write shorter than the computed size would leave trailing zero bytes in the array,
            // so it is rejected instead of returned.
            if (serializedSize - output.position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            return bArr;
        } catch (IOException e) {
            Logger2.throwRuntime(Errors.concatenate("Serializing ", getClass().getName(), " to a byte array threw an IOException (should never happen)."), e);

            return null;
        }
    }

}
