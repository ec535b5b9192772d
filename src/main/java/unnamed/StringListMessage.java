/*
 * Message type with two ProtoSubMessageA fields and a bit field. Its static initializer creates
 * one default instance and registers it with GeneratedMessageLite. Its j method returns metadata,
 * new instances or a ProtoBuilder by method number.
 */
package unnamed;

public final class StringListMessage extends unnamed.GeneratedMessageLite
    implements unnamed.MessageInterface {

  private static final unnamed.StringListMessage DEFAULT_INSTANCE;
  static {
    unnamed.StringListMessage defaultInstance = new unnamed.StringListMessage();
    DEFAULT_INSTANCE = defaultInstance;
    unnamed.GeneratedMessageLite.registerDefaultInstance(unnamed.StringListMessage.class, defaultInstance);
  }

  private int bitField0;
  private unnamed.ProtoSubMessageA primaryField;
  private unnamed.ProtoSubMessageA secondaryField;

  @Override
  public final Object j(int method, unnamed.GeneratedMessageLite message) {
    // Example: method 4 becomes case 3 and returns a fresh empty message; method 2 falls through
    // to null.
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        {
          Object[] objects = new Object[]{"", "", ""};
          return new unnamed.RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new unnamed.StringListMessage();
      case 4:
        return new unnamed.ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
