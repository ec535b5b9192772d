/*
 * When the class loads, registers a nested descriptor built from SizeKindOption fields, tagged 2
 * and then 3 around a Factory(1). It exposes a singleton whose encode throws whatever
 * Errors.create builds from the value, and it never touches the writer.
 */
package unnamed;

/**
 * Encoder that rejects every value it is given.
 */
public final class ThrowingValueEncoder implements BiConsumer {
  public static final ThrowingValueEncoder INSTANCE = new ThrowingValueEncoder();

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
