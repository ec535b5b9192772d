/*
 * Message type with five float fields and a bit field. Its static initializer creates one default
 * instance and registers it with GeneratedMessageLite under this class. Behaviour beyond storage
 * goes through j, which returns objects chosen by a method number.
 */
package unnamed;

public final class BoundsMessage2 extends unnamed.GeneratedMessageLite
    implements unnamed.MessageInterface {

  private static final unnamed.BoundsMessage2 DEFAULT_INSTANCE;
  static {
    unnamed.BoundsMessage2 defaultInstance = new unnamed.BoundsMessage2();
    DEFAULT_INSTANCE = defaultInstance;
    unnamed.GeneratedMessageLite.registerDefaultInstance(unnamed.BoundsMessage2.class, defaultInstance);
  }

  private int bitField0;
  private float left;
  private float top;
  private float right;
  private float bottom;
  private float scale;

  @Override
  public final Object j(int method, unnamed.GeneratedMessageLite message) {
    // Shifted by one: method 1 gives the byte 1, 3 a RawMessageInfo, 4 a new empty message, 5 a
    // ProtoBuilder, 6 the default instance; 2 and all others give null.
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        {
          Object[] objects = new Object[]{"", "", "", "", "", ""};
          return new unnamed.RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new unnamed.BoundsMessage2();
      case 4:
        return new unnamed.ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
