/*
 * When the class loads, registers the same nested SizeKindOption descriptor as
 * ThrowingValueEncoder, tagged 2 and then 3 around a Factory(1). The singleton's encode throws
 * what Errors.create builds from the value, without using the writer.
 */
package unnamed;

/**
 * Encoder that rejects every value it is given.
 */
public final class ThrowingValueEncoderAlt implements BiConsumer {
  public static final ThrowingValueEncoderAlt INSTANCE = new ThrowingValueEncoderAlt();

  static {
    Class<SizeKindOption> promise = SizeKindOption.class;
    Class<SizeKindOption> eventSet = SizeKindOption.class;

    JsonUtils2.register(
        JsonUtils2.field(
            SizeKindOption.class,
            JsonUtils2.tagged(
                JsonUtils2.field(
                    eventSet,
                    JsonUtils2.tagged(
                        JsonUtils2.field(promise, new Factory(1)),
                        2)),
                3)));
  }

  @Override
  public void encode(Object value, Object writer) {
    // The writer is ignored; the thrown object comes from Errors.create.
    throw Errors.create(value);
  }
}
