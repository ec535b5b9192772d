/*
 * Encoder whose write always throws the exception from CommonUtils.unsupported, so every value is
 * refused.
 */
package unnamed;

public final class RejectingSimpleWriter implements ValueEncoder {
  public static final RejectingSimpleWriter INSTANCE = new RejectingSimpleWriter();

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
                          new OptionFactory(1)
                      ),
                      2
                  )
                ),
                3
            )
        )
    );
  }
  
  public void write(Object v, Object s) {
    throw CommonUtils.unsupported(v);
  }
}
