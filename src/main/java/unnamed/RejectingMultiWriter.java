/*
 * Encoder that never encodes anything: write always throws the exception CommonUtils.unsupported
 * builds for the given value.
 */
package unnamed;

public final class RejectingMultiWriter implements ValueEncoder {
  public static final RejectingMultiWriter INSTANCE = new RejectingMultiWriter();

  static {
    JsonUtils2.register(
        JsonUtils2.forType(
            SizeKindOption.class,
            JsonUtils2.withTag(
                JsonUtils2.forType(
                  SizeKindOption.class,
                  JsonUtils2.withTag(
                    JsonUtils2.forType(
                      SizeKindOption.class,
                      JsonUtils2.withTag(
                        JsonUtils2.forType(
                          SizeKindOption.class,
                          JsonUtils2.withTag(
                              JsonUtils2.forType(
                                  SizeKindOption.class,
                                  new OptionFactory(1)
                              ),
                              2
                          )
                        ),
                        3
                      )
                    ),
                    4
                  )
                ),
                5
            )
        )
    );
  }
  
  public void write(Object v, Object s) {
    throw CommonUtils.unsupported(v);
  }
}
