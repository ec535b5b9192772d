/*
 * Lightweight protobuf message with a single shared default instance, created and registered with
 * GeneratedMessageLite when the class is loaded. dynamicMethod answers the runtime's requests by
 * id: the field schema as RawMessageInfo, a new instance, a builder seeded from the default, the
 * default itself, or the byte 1.
 */
package unnamed;

public final class ProtoMessage11 extends GeneratedMessageLite implements MessageInterface {
  private static final ProtoMessage11 defaultInstance;
  private int bitField;
  private int count_;
  private ProtoMessage7 xp_;
  
  static {
    ProtoMessage11 localProtoMessage11 = new ProtoMessage11();
    defaultInstance = localProtoMessage11;
    GeneratedMessageLite.registerDefaultInstance(ProtoMessage11.class, localProtoMessage11);
  }
  
  @Override
  public final Object dynamicMethod(int methodId, GeneratedMessageLite argument)
  {
    int i = 1;
    // The switch works on methodId - 1, so case 0 handles id 1, and so on; ids with no case return
    // null.
    switch (methodId - 1)
    {
    default:
      return null;
    case 5: 
      return defaultInstance;
    case 4: 
      return new MessageBuilder(defaultInstance);
    case 3: 
      return new ProtoMessage11();
    case 2: 
      Object[] fieldInfo = new Object[4];
      fieldInfo[0] = "";
      fieldInfo[i] = "";
      fieldInfo[2] = ValueVerifiers.COUNT_VERIFIER;
      fieldInfo[3] = "";
      ProtoMessage11 localProtoMessage11 = defaultInstance;
      return new RawMessageInfo(localProtoMessage11, "", fieldInfo);
    case 0:
      return Byte.valueOf((byte) i);
    }
  }
}
