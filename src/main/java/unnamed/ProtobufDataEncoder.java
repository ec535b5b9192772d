/*
 * Writes objects in protocol buffer wire format, taking each field's number and integer style from
 * a SizeKindOption annotation read through ExtensionRegistry. encodeValue dispatches on runtime
 * type: strings and byte arrays become length-delimited fields, doubles and floats become fixed
 * little-endian fields, and other numbers and booleans become integers through encodeInt or
 * encodeLong. Collections repeat the field, maps become embedded entries, and other classes go
 * through the registered MessageEncoder or ScalarEncoder tables. Embedded messages are encoded
 * twice by swapping the shared out stream, once to count bytes and once to write. The z flag drops
 * empty and zero values.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufDataEncoder implements FieldWriter {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final ExtensionRegistry KEY_DESCRIPTOR = new ExtensionRegistry("key", Errors.wrapMap(JsonUtils2.annotationMap(SizeKindOption.class, new Factory(1))));
    public static final ExtensionRegistry VALUE_DESCRIPTOR = new ExtensionRegistry("value", Errors.wrapMap(JsonUtils2.annotationMap(SizeKindOption.class, new Factory(2))));
    public static final MapEntryEncoder DEFAULT_ENCODER = MapEntryEncoder.MAP_ENTRY;
    /**
     * This single context is reused for every ScalarEncoder call, with its fields reset before
     * each one.
     */
    public final ValueEncoderContext context = new ValueEncoderContext(this, (byte) 1);
    public final HashMap objectEncoders;
    /**
     * The stream is not final because encodeEmbedded temporarily replaces it with a counting
     * stream.
     */
    public OutputStream out;
    public final HashMap valueEncoders;

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
    }

    /**
     * The annotation's size() is the field number; a field without the annotation throws
     * EncodingException.
     */
    public static int getFieldNumber(ExtensionRegistry extensionRegistry) {
        SizeKindOption sizeKindOption = (SizeKindOption) extensionRegistry.getAnnotation(SizeKindOption.class);
        if (sizeKindOption != null) {
            return sizeKindOption.size();
        }

        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final FieldWriter writeObject(ExtensionRegistry extensionRegistry, Object obj) throws IOException {
        // Passing true means default values such as "" or 0 are left out.
        encodeValue(extensionRegistry, obj, true);
        return this;
    }

    public final void encodeValue(ExtensionRegistry extensionRegistry, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return;
            }
            // The tag is the field number shifted left 3 bits plus wire type 2, so field 3 gives
            // 26.
            writeVarInt32((getFieldNumber(extensionRegistry) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            // The length counts UTF-8 bytes, not chars, so "é" has length 2.
            writeVarInt32(bytes.length);
            this.out.write(bytes);
        } else if (obj instanceof Collection) {
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                // Elements get false, so empty and zero items are still written, each under the
                // same tag as a repeated field.
                encodeValue(extensionRegistry, it.next(), false);
            }
        } else if (obj instanceof Map) {
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                // Each entry becomes its own embedded message with z false, so even an empty entry
                // produces a field.
                encodeEmbedded(DEFAULT_ENCODER, extensionRegistry, (Map.Entry) it2.next(), false);
            }
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (z && doubleValue == 0.0) {
                return;
            }
            // Wire type 1 is the 8-byte fixed format, written little-endian.
            writeVarInt32((getFieldNumber(extensionRegistry) << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (z && floatValue == 0.0F) {
                return;
            }
            // Wire type 5 is the 4-byte fixed format.
            writeVarInt32((getFieldNumber(extensionRegistry) << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
        } else if (obj instanceof Number) {
            // This branch comes after Double and Float, so Integer, Long, Short and Byte all go
            // through longValue() and encodeLong.
            encodeLong(extensionRegistry, ((Number) obj).longValue(), z);
        } else if (obj instanceof Boolean) {
            encodeInt(extensionRegistry, ((Boolean) obj).booleanValue() ? 1 : 0, z);
        } else if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (z && bArr.length == 0) {
                return;
            }
            writeVarInt32((getFieldNumber(extensionRegistry) << 3) | 2);
            writeVarInt32(bArr.length);
            this.out.write(bArr);
        } else {
            // The lookup uses the exact class, so a subclass of a registered type is not matched.
            MessageEncoder messageEncoder = (MessageEncoder) this.objectEncoders.get(obj.getClass());
            if (messageEncoder != null) {
                encodeEmbedded(messageEncoder, extensionRegistry, obj, z);
                return;
            }
            ValueListener valueListener = (ScalarEncoder) this.valueEncoders.get(obj.getClass());
            if (valueListener != null) {
                ValueEncoderContext valueEncoderContext = this.context;
                valueEncoderContext.hasValue = false;
                valueEncoderContext.fieldDescriptor = extensionRegistry;
                valueEncoderContext.nullable = z;
                valueListener.encode(obj, valueEncoderContext);
            } else if (obj instanceof CountProvider) {
                // Both this branch and the Enum branch pass true regardless of z, so a count of 0
                // or an ordinal of 0 is never written.
                encodeInt(extensionRegistry, ((CountProvider) obj).getCount(), true);
            } else if (obj instanceof Enum) {
                encodeInt(extensionRegistry, ((Enum) obj).ordinal(), true);
            } else {
                encodeEmbedded(MapEntryEncoder.UNKNOWN, extensionRegistry, obj, z);
            }
        }
    }

    public final void encodeInt(ExtensionRegistry extensionRegistry, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        SizeKindOption sizeKindOption = (SizeKindOption) extensionRegistry.getAnnotation(SizeKindOption.class);
        if (sizeKindOption == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }

        // Ordinal 0 writes a plain varint, 1 writes a zigzag varint and 2 writes fixed 32 bits;
        // any other ordinal writes nothing.
        int i2 = sizeKindOption.kind().ordinal();
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    return;
                }
                writeVarInt32((sizeKindOption.size() << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                return;
            }
            // zigzag encoding for signed values
            writeVarInt32(sizeKindOption.size() << 3);
            // For example, 0 maps to 0, -1 to 1, 1 to 2 and -2 to 3, so small negatives stay
            // short.
            writeVarInt32((i >> 31) ^ (i + i));
            return;
        }
        writeVarInt32(sizeKindOption.size() << 3);
        // A negative int here is written as 32-bit unsigned, taking 5 bytes.
        writeVarInt32(i);
    }

    @Override
    public final FieldWriter writeInt(ExtensionRegistry extensionRegistry, int value) throws IOException {
        encodeInt(extensionRegistry, value, true);
        return this;
    }

    @Override
    public final FieldWriter writeLong(ExtensionRegistry extensionRegistry, long value) throws IOException {
        encodeLong(extensionRegistry, value, true);
        return this;
    }

    public final void encodeLong(ExtensionRegistry extensionRegistry, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return;
        }
        SizeKindOption sizeKindOption = (SizeKindOption) extensionRegistry.getAnnotation(SizeKindOption.class);
        if (sizeKindOption != null) {
            // The ordinal layout matches encodeInt, but the fixed branch writes 8 bytes with wire
            // type 1.
            int i = sizeKindOption.kind().ordinal();
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                    writeVarInt32((sizeKindOption.size() << 3) | 1);
                    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                    return;
                }
                // zigzag encoding for signed values
                writeVarInt32(sizeKindOption.size() << 3);
                // For example, -3 gives (-1) ^ (-6) = 5.
                writeVarInt64((j >> 63) ^ (j + j));
                return;
            }
            writeVarInt32(sizeKindOption.size() << 3);
            writeVarInt64(j);
            return;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void encodeEmbedded(MessageEncoder messageEncoder, ExtensionRegistry extensionRegistry, Object obj, boolean z) throws IOException {
        // First pass only counts the encoded size, second pass writes the message after its length
        ByteCountingStream byteCountingStream = new ByteCountingStream((byte) 1);
        byteCountingStream.count = 0L;
        long j;
        try {
            OutputStream outputStream = this.out;
            this.out = byteCountingStream;
            try {
                messageEncoder.accept(obj, this);
            } finally {
                // The finally block restores out even when the encoder throws, so later writes
                // never go into the counting stream.
                this.out = outputStream;
            }
            j = byteCountingStream.count;
        } catch (Throwable th) {
            try {
                byteCountingStream.close();
            } catch (Throwable th2) {
                try {
                    // A failure on close is attached to the original error, which is then
                    // rethrown.
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                } catch (Exception ignored) {
                }
            }
            throw th;
        }
        byteCountingStream.close();
        // With z set, an embedded message that encodes to 0 bytes is omitted entirely, tag
        // included.
        if (z && j == 0) {
            return;
        }
        writeVarInt32((getFieldNumber(extensionRegistry) << 3) | 2);
        writeVarInt64(j);
        // The encoder runs a second time for the real bytes, so it must produce exactly the same
        // output as in the counting pass or the length prefix will be wrong.
        messageEncoder.accept(obj, this);
    }

    public final void writeVarInt32(int i) throws IOException {
        // Each byte carries 7 bits, lowest first, with the high bit marking that more bytes
        // follow; 300 becomes 0xAC 0x02.
        while ((i & -128) != 0) {
            this.out.write((i & 127) | 128);
            // The unsigned shift lets a negative value end after 5 bytes instead of looping
            // forever.
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    public final void writeVarInt64(long j) throws IOException {
        // Same scheme as writeVarInt32 on 64 bits, so a negative long takes 10 bytes.
        while ((j & -128) != 0) {
            this.out.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }
}
