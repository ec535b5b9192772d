/*
 * Runtime instance of the ProtoField annotation carrying one tag and the default int encoding, so
 * field metadata can be built in code, as LogRequestEncoder does. equals accepts any ProtoField
 * with the same tag and default encoding, and hashCode mixes those same two values.
 */
package unnamed;

public final class ProtobufAnnotationImpl implements ProtoField {
    public final byte tag;

    public ProtobufAnnotationImpl(int i) {
        // The tag is narrowed to a byte. 1 to 127 stay as given, but 200 would be stored, and
        // returned by tag(), as -56.
        this.tag = (byte) i;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return ProtoField.class;
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProtoField) {
            ProtoField protoField = (ProtoField) obj;
            // Comparison uses the ProtoField interface methods, so a real annotation with the same
            // tag and default encoding equals this one too.
            if (this.tag == protoField.tag() && EncodingMode.DEFAULT.equals(protoField.intEncoding())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        return (this.tag ^ 0xde0d66) + (EncodingMode.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final EncodingMode intEncoding() {
        return EncodingMode.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + ((int) this.tag) + "intEncoding=" + EncodingMode.DEFAULT + ')';
    }
}
