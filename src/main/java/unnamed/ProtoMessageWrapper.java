package unnamed;

// Protobuf Lite mesaj oluşturucusu.
public final class ProtoMessageWrapper extends k32 implements o42 {
    public ProtoMessageWrapper(p32 message) {
        super(message);
    }
}
