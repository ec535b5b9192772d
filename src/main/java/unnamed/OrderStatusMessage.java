/*
 * Message type with three int fields, a String field that starts empty, and a bit field. Its
 * static initializer creates and registers one default instance with GeneratedMessageLite. Its j
 * method returns metadata, new instances or a builder by method number.
 */
package unnamed;

public final class OrderStatusMessage extends unnamed.GeneratedMessageLite
    implements unnamed.MessageInterface {

  private static final unnamed.OrderStatusMessage DEFAULT_INSTANCE;
  static {
    unnamed.OrderStatusMessage defaultInstance = new unnamed.OrderStatusMessage();
    DEFAULT_INSTANCE = defaultInstance;
    unnamed.GeneratedMessageLite.registerDefaultInstance(unnamed.OrderStatusMessage.class, defaultInstance);
  }

  private int bitField0;
  private int count;
  private int total;
  private int code;
  private String message = "";

  @Override
  public final Object j(int method, unnamed.GeneratedMessageLite other) {
    // Example: method 3 becomes case 2 and returns the RawMessageInfo; method 2 falls through to
    // null.
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        {
          // Verifiers sit at the third and fifth positions, between plain string entries.
          Object[] objects = new Object[]{"", "", VerifiedEnum.COUNT_VERIFIER, "", VerifiedEnum.TOTAL_VERIFIER, "", ""};
          return new unnamed.RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new unnamed.OrderStatusMessage();
      case 4:
        return new unnamed.MessageFactory(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
