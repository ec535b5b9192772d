/*
 * Singleton encoder that writes a LogEventDropped as two fields, eventsDroppedCount and reason,
 * whose descriptors carry ProtoField tags 1 and 3.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements BiConsumer {
  public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();

  public static final ExtensionRegistry eventsDroppedCountField;

  public static final ExtensionRegistry reasonField;

  static {
    HashMap countProperties = Errors.hashMapOf(ProtoField.class, new ProtoFieldImpl(1));
    eventsDroppedCountField =
        new ExtensionRegistry("eventsDroppedCount", Errors.unmodifiableCopy(countProperties));
    HashMap reasonProperties = Errors.hashMapOf(ProtoField.class, new ProtoFieldImpl(3));
    reasonField = new ExtensionRegistry("reason", Errors.unmodifiableCopy(reasonProperties));
  }

  @Override
  public void encode(Object value, Object context) throws IOException {
    LogEventDropped content = (LogEventDropped) value;
    // The context must be a RecordWriter. The count goes through writeLong and the reason through
    // writeObject, so a null reason follows that writer's null handling.
    RecordWriter dataMap = (RecordWriter) context;
    dataMap.writeLong(eventsDroppedCountField, content.eventsDroppedCount);
    dataMap.writeObject(reasonField, content.reason);
  }
}
