/*
 * Message type holding a nested ConfigMessage6, a float, an int and a boolean. Its static
 * initializer creates one default instance and registers it with GeneratedMessageLite. Its j
 * method answers numbered requests for metadata, new instances and builders.
 */
package unnamed;

public final class CartItemMessage extends unnamed.GeneratedMessageLite
    implements unnamed.MessageInterface {

  private static final unnamed.CartItemMessage DEFAULT_INSTANCE;
  static {
    unnamed.CartItemMessage defaultInstance = new unnamed.CartItemMessage();
    DEFAULT_INSTANCE = defaultInstance;
    unnamed.GeneratedMessageLite.registerDefaultInstance(unnamed.CartItemMessage.class, defaultInstance);
  }

  private int bitField0;
  private unnamed.ConfigMessage6 item;
  private float weight;
  private int quantity;
  private boolean active;

  @Override
  public final Object j(int method, unnamed.GeneratedMessageLite message) {
    // Example: method 5 becomes case 4 and returns a MessageFactory over the default instance;
    // method 2 falls through to null.
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        {
          // The fifth entry is VerifiedEnum.QUANTITY_VERIFIER rather than a plain string.
          Object[] objects = new Object[]{"", "", "", "", VerifiedEnum.QUANTITY_VERIFIER, ""};
          return new unnamed.RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new unnamed.CartItemMessage();
      case 4:
        return new unnamed.MessageFactory(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
