/*
 * A lite message with nine settings fields besides the bit field, whose defaults come from field
 * initializers, such as mode -1, threshold 0.3, count 5, scale 0.5 and alpha 0.85. Its default
 * instance is created and registered when the class loads.
 */
package unnamed;

public final class SettingsMessage6 extends LiteMessage implements MessageInterface {
  private int bitField;
  private int mode = -1;
  private float threshold = 0.3f;
  private int count = 5;
  private float scale = 0.5f;
  private int level = 1;
  private boolean enabled = true;
  private float alpha = 0.85f;
  private boolean visible = true;
  private float ratio;
  private static final SettingsMessage6 DEFAULT_INSTANCE;
  static {
    SettingsMessage6 defaultInstance = new SettingsMessage6();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefault(SettingsMessage6.class, defaultInstance);
  }

  public SettingsMessage6() {
  }

  @Override
  public final Object dynamicMethod(int method, LiteMessage message) {
    // Requests use the same numbering as the other messages: 1 returns byte 1, 3 schema info, 4 a
    // new instance, 5 a ConfigMessageBuilder and 6 the default.
    switch(method - 1) {
      case 0: {
        return ((byte)1);
      }
      case 1: {
        return null;
      }
      case 2: {
        // The schema info pairs the default instance with an 11-entry array that includes
        // ModeVerifier.INSTANCE.
        return new MessageSchemaInfo(SettingsMessage6.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ModeVerifier.INSTANCE, "", "", "", ""});
      }
      case 3: {
        return new SettingsMessage6();
      }
      case 4: {
        return new ConfigMessageBuilder(SettingsMessage6.DEFAULT_INSTANCE);
      }
      case 5: {
        return SettingsMessage6.DEFAULT_INSTANCE;
      }
    }

    return null;
  }
}
