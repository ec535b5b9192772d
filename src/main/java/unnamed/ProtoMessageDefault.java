/*
 * Protobuf-lite message with six string-list fields that all start as EmptyStringList.EMPTY. A
 * default instance is registered at class load. j answers runtime requests by method number: a
 * constant initialized flag, a schema of six entries, a new instance, an InstanceBuilder or the
 * default instance, and null for anything else.
 */
package unnamed;

public final class ProtoMessageDefault extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoMessageDefault DEFAULT_INSTANCE = new ProtoMessageDefault();
    private StringListField slotFive;
    private StringListField slotFour;
    private StringListField slotOne;
    private StringListField slotSix;
    private StringListField slotThree;
    private StringListField slotTwo;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageDefault.class, ProtoMessageDefault.DEFAULT_INSTANCE);
    }

    public ProtoMessageDefault() {
        // The chained assignments leave all six fields referring to one shared EMPTY object until
        // they are set.
        this.slotOne = EmptyStringList.EMPTY;
        this.slotTwo = this.slotOne;
        this.slotThree = this.slotTwo;
        this.slotFour = this.slotThree;
        this.slotFive = this.slotFour;
        this.slotSix = this.slotFive;
    }

    @Override
    public final Object j(int method, GeneratedMessageLite argument) {
        switch(method - 1) {
            case 0: {
                // Reports 1 on every call, and no memo field is kept.
                return (byte)1;
            }
            case 2: {
                // The schema array has six entries, the same count as the list fields.
                Object[] objects = {
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                };
                return new RawMessageInfo(ProtoMessageDefault.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoMessageDefault();
            }
            case 4: {
                return new InstanceBuilder(ProtoMessageDefault.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessageDefault.DEFAULT_INSTANCE;
            }
            // Method 2 and numbers outside 1 to 6 return null with no side effect.
            default: {
                return null;
            }
        }
    }
}
