/*
 * Writes a LogSourceMetrics to a FieldWriter as two tagged fields: logSource under field number 1
 * and logEventDropped under field number 2.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldSpec logSourceDescriptor = new FieldSpec("logSource", Errors.unmodifiable(Errors.of(ProtoField.class, new ProtoFieldImpl(1))));
    public static final FieldSpec logEventDroppedDescriptor = new FieldSpec("logEventDropped", Errors.unmodifiable(Errors.of(ProtoField.class, new ProtoFieldImpl(2))));

    @Override // unnamed.ValueEncoder
    public final void encode(Object value, Object context) throws IOException {
        LogSourceMetrics metrics = (LogSourceMetrics) value;
        FieldWriter writer = (FieldWriter) context;
        // The value and context are cast without checks, so any other types throw
        // ClassCastException.
        writer.writeObject(logSourceDescriptor, metrics.logSource);
        writer.writeObject(logEventDroppedDescriptor, metrics.logEventDropped);
    }
}
