/*
 * Protocol message with a shared default instance registered at class load; dynamicMethod answers
 * generic requests by number, returning the initialization state, a layout, a new instance, a
 * builder or the default.
 */
package unnamed;

public final class ProtoConfig2 extends ProtoMessageBase implements MessageInterface {
  private static final ProtoConfig2 DEFAULT_INSTANCE = new ProtoConfig2();
  private int flags_;
  private Config config_;
  private float ratio_;
  private byte initializedState = 2;
  private int type_ = 2;

  static {
    ProtoMessageBase.registerDefault(ProtoConfig2.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, ProtoMessageBase current) {
    // Method 2 and numbers above 6 fall to default, which records 1 when current is non-null and 0
    // otherwise, and returns null.
    switch (method - 1) {
      case 0:
        return initializedState;
      case 2:
        {
          Object[] objects =
              new Object[] {
                "", "", EnumValueChecks.TYPE_6, "", "",
              };
          return new MessageLayout(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
      case 3:
        return new ProtoConfig2();
      case 4:
        return new ProtoConfig2Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        {
          this.initializedState = current == null ? (byte) 0 : (byte) 1;
          return null;
        }
    }
  }
}
