/*
 * When the class loads, registers a descriptor three levels deep, with SizeKindOption fields
 * tagged 2, 3 and 4 from the inside out around a Factory(1). The singleton's encode throws
 * whatever Errors.create builds from the value, and it never uses the writer.
 */
package unnamed;

/**
 * Encoder that rejects every value it is given.
 */
public final class ThrowingValueEncoderThree implements BiConsumer {
  public static final ThrowingValueEncoderThree INSTANCE = new ThrowingValueEncoderThree();

  static {
    // All three locals refer to SizeKindOption.class; they only name the levels of the nesting
    // below.
    Class<SizeKindOption> EventSetDescriptor = SizeKindOption.class;
    Class<SizeKindOption> promise = SizeKindOption.class;
    Class<SizeKindOption> propertyDescriptor = SizeKindOption.class;

    JsonUtils2.register(
        JsonUtils2.field(
            SizeKindOption.class,
            JsonUtils2.tagged(
                JsonUtils2.field(
                    propertyDescriptor,
                    JsonUtils2.tagged(
                        JsonUtils2.field(
                            promise,
                            JsonUtils2.tagged(
                                JsonUtils2.field(EventSetDescriptor, new Factory(1)),
                                2)),
                        3)),
                4)));
  }

  @Override
  public void encode(Object value, Object writer) {
    // The writer is ignored; the thrown object comes from Errors.create.
    throw Errors.create(value);
  }
}
