package unnamed;

public abstract class DescriptorConstants {
    public static final FieldInfo DESCRIPTOR = new FieldInfo(FieldType.STRING, "", FieldType.MESSAGE, ProtoDefault.getDefaultInstance());
}
