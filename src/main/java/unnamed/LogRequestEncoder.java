/*
 * Serializes a LogRequest into a FieldWriter. The static block builds four named descriptors, each
 * holding a ProtoField annotation with tags 1 through 4, and accept writes the request's four
 * fields under them in tag order. INSTANCE is one shared encoder with no state of its own.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogRequestEncoder implements BiConsumer {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final ExtensionRegistry WINDOW_DESCRIPTOR;
    public static final ExtensionRegistry LOG_SOURCE_METRICS_DESCRIPTOR;
    public static final ExtensionRegistry GLOBAL_METRICS_DESCRIPTOR;
    public static final ExtensionRegistry APP_NAMESPACE_DESCRIPTOR;

    static {
        // Each descriptor pairs a name with a one-entry map from the ProtoField type to an
        // annotation carrying its tag, here 1 for window.
        HashMap mapW = Errors.mapOf(ProtoField.class, new ProtobufAnnotationImpl(1));
        WINDOW_DESCRIPTOR = new ExtensionRegistry("window", Errors.unmodifiable(mapW));
        HashMap mapV = Errors.mapOf(ProtoField.class, new ProtobufAnnotationImpl(2));
        LOG_SOURCE_METRICS_DESCRIPTOR = new ExtensionRegistry("logSourceMetrics", Errors.unmodifiable(mapV));
        HashMap mapV2 = Errors.mapOf(ProtoField.class, new ProtobufAnnotationImpl(3));
        GLOBAL_METRICS_DESCRIPTOR = new ExtensionRegistry("globalMetrics", Errors.unmodifiable(mapV2));
        HashMap mapV3 = Errors.mapOf(ProtoField.class, new ProtobufAnnotationImpl(4));
        APP_NAMESPACE_DESCRIPTOR = new ExtensionRegistry("appNamespace", Errors.unmodifiable(mapV3));
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so any other types throw ClassCastException
        // before anything is written.
        LogRequest logRequest = (LogRequest) obj;
        FieldWriter fieldWriter2 = (FieldWriter) obj2;
        // site goes under window, shifts under logSourceMetrics, assignment under globalMetrics
        // and label under appNamespace.
        fieldWriter2.writeObject(WINDOW_DESCRIPTOR, logRequest.site);
        fieldWriter2.writeObject(LOG_SOURCE_METRICS_DESCRIPTOR, logRequest.shifts);
        fieldWriter2.writeObject(GLOBAL_METRICS_DESCRIPTOR, logRequest.assignment);
        fieldWriter2.writeObject(APP_NAMESPACE_DESCRIPTOR, logRequest.label);
    }
}
