/*
 * A message type with an int, three strings that default to empty, and a bit field. One default
 * instance is registered with the base class when the class loads, and dispatch answers the base
 * class's numbered requests.
 */
package unnamed;

public final class ProtoMessage9 extends ProtoMessageBase implements MessageInterface {
  private static final ProtoMessage9 DEFAULT_INSTANCE = new ProtoMessage9();
  private int bits;
  private int count_;
  private String title_ = "";
  private String subtitle_ = "";
  private String note_ = "";

  static {
    ProtoMessageBase.registerDefaultInstance(ProtoMessage9.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dispatch(
      int method,
      ProtoMessageBase other) {
    // Request numbers are shifted down by one: 1 returns 1, 3 the message info, 4 a fresh
    // instance, 5 a holder of the default instance and 6 the default itself. Other numbers return
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] { "", "", "", "", "" };
        return new MessageInfoData(
            DEFAULT_INSTANCE,
            "",
            objects);
      case 3:
        return new ProtoMessage9();
      case 4:
        return new DefaultInstanceHolder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
}
