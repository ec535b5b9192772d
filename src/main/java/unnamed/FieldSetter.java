/*
 * Stores a value into a shared SerializableHolder and returns ServiceFactory.TYPE_TWO. The kind
 * byte picks a case, and the case only decides whether the value is cast to String or to DataNode
 * before it is stored. Each call overwrites the holder's previous value, so the holder keeps only
 * the latest one.
 */
package unnamed;

public final class FieldSetter implements Transformer {
    /**
     * Kinds 3 to 9 expect a DataNode; kinds 0 to 2, 10 to 14 and every other value, negatives
     * included, expect a String.
     */
    public final byte kind;
    /**
     * Holder whose value field every call overwrites.
     */
    public final SerializableHolder target;

    public FieldSetter(SerializableHolder serializableHolder, byte kind) {
        this.kind = kind;
        this.target = serializableHolder;
    }

    /**
     * Casts obj to the type its kind expects, so an object of the other type fails with
     * ClassCastException before anything is stored.
     */
    @Override // unnamed.Transformer
    public final Object apply2(Object obj) {
        SerializableHolder serializableHolder = this.target;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null obj passes the cast, but getClass on it throws NullPointerException, so
                // null is rejected and the holder keeps its old value.
                str.getClass();
                serializableHolder.value = str;
                return ServiceFactory.TYPE_TWO;
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                serializableHolder.value = str2;
                return ServiceFactory.TYPE_TWO;
            case 2:
                String str3 = (String) obj;
                str3.getClass();
                serializableHolder.value = str3;
                return ServiceFactory.TYPE_TWO;
            case 3:
                // Kinds 3 through 9 store a DataNode exactly as the string cases store a String;
                // only the cast target differs.
                DataNode dataNode = (DataNode) obj;
                dataNode.getClass();
                serializableHolder.value = dataNode;
                return ServiceFactory.TYPE_TWO;
            case 4:
                DataNode dataNode2 = (DataNode) obj;
                dataNode2.getClass();
                serializableHolder.value = dataNode2;
                return ServiceFactory.TYPE_TWO;
            case 5:
                DataNode dataNode3 = (DataNode) obj;
                dataNode3.getClass();
                serializableHolder.value = dataNode3;
                return ServiceFactory.TYPE_TWO;
            case 6:
                DataNode dataNode4 = (DataNode) obj;
                dataNode4.getClass();
                serializableHolder.value = dataNode4;
                return ServiceFactory.TYPE_TWO;
            case 7:
                DataNode dataNode5 = (DataNode) obj;
                dataNode5.getClass();
                serializableHolder.value = dataNode5;
                return ServiceFactory.TYPE_TWO;
            case 8:
                DataNode dataNode6 = (DataNode) obj;
                dataNode6.getClass();
                serializableHolder.value = dataNode6;
                return ServiceFactory.TYPE_TWO;
            case 9:
                DataNode dataNode7 = (DataNode) obj;
                dataNode7.getClass();
                serializableHolder.value = dataNode7;
                return ServiceFactory.TYPE_TWO;
            case 10:
                String str4 = (String) obj;
                str4.getClass();
                serializableHolder.value = str4;
                return ServiceFactory.TYPE_TWO;
            case 11:
                String str5 = (String) obj;
                str5.getClass();
                serializableHolder.value = str5;
                return ServiceFactory.TYPE_TWO;
            case 12:
                String str6 = (String) obj;
                str6.getClass();
                serializableHolder.value = str6;
                return ServiceFactory.TYPE_TWO;
            case 13:
                String str7 = (String) obj;
                str7.getClass();
                serializableHolder.value = str7;
                return ServiceFactory.TYPE_TWO;
            case 14:
                String str8 = (String) obj;
                str8.getClass();
                serializableHolder.value = str8;
                return ServiceFactory.TYPE_TWO;
            // Reached by kind 15 and any other unlisted value, and behaves like the string cases.
            default:
                String str9 = (String) obj;
                str9.getClass();
                serializableHolder.value = str9;
                return ServiceFactory.TYPE_TWO;
        }
    }
}
