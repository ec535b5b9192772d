/*
 * A ValueEncoder singleton whose encode throws the error that Errors.create builds from the value.
 * Loading the class also registers a FieldOption annotation with argument 1.
 */
package unnamed;

public final class ErrorConsumer implements ValueEncoder {

  public static final ErrorConsumer INSTANCE;

  static {
    final ErrorConsumer errorConsumer = new ErrorConsumer();
    INSTANCE = errorConsumer;
    JsonUtils2.register(JsonUtils2.annotationOf(FieldOption.class, new ArgumentBox(1)));
  }

  @Override
  public final void encode(Object value, Object context) {
    throw Errors.create(value);
  }
}
