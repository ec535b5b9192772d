package unnamed;

public abstract class FrameUtils {
    public static int payloadLength(int length, int flags, int padLength) {
        int payloadLength = length;
        if ((flags & 8) != 0) {
            payloadLength = length - 1;
        }

        if (padLength <= payloadLength) {
            return payloadLength - padLength;
        }
        String message = JsonUtils2.buildMessage(padLength, payloadLength, "PROTOCOL_ERROR padding ", " > remaining length ");
        DispatchHelper.throwIoException(message);
        return 0;
    }
}
