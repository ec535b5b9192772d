/*
 * Holds four float fields and an int of flags as a GeneratedMessageLite subclass with one shared
 * default instance, registered when the class loads. dynamicMethod answers the base class by
 * request number, returning the default, a fresh instance, a builder or the field layout.
 */
package unnamed;

public final class TouchSample extends GeneratedMessageLite implements MessageInterface {
    private static final TouchSample DEFAULT_INSTANCE = new TouchSample();
    private int flags;
    private float height;
    private float width;
    private float x;
    private float y;

    static {
        GeneratedMessageLite.registerDefaultInstance(TouchSample.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int method, GeneratedMessageLite other) {
        // The request number is shifted down by one: 1 gives byte 1, 3 the message info, 4 a new
        // instance, 5 a builder on the default, and 6 the default itself; 2 and any other number
        // give null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return TouchSample.DEFAULT_INSTANCE;
                    }
                    return new ConfigMessageBuilder(TouchSample.DEFAULT_INSTANCE);
                }
                return new TouchSample();
            }
            Object[] fieldInfo = {"", "", "", "", ""};
            TouchSample defaultInstance = TouchSample.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance,
                    "",
                    fieldInfo);
        }
        return (byte) 1;
    }
}
