package unnamed;

/**
 * Kind 2 is Kotlin's Unit (INSTANCE); the Firebase encoder and component internals and the HTTP
 * protocol helpers this class also held are left to the served Firebase and OkHttp libraries.
 */
public final class ServiceFactory {
    public static ServiceFactory defaultRegistry;
    public static ServiceFactory currentRegistry;
    public static final ServiceFactory TYPE_ONE = new ServiceFactory((byte) 1);
    public static final ServiceFactory TYPE_TWO = new ServiceFactory((byte) 2);
    public static final ServiceFactory INSTANCE = TYPE_TWO;
    public static final ServiceFactory TYPE_THREE = new ServiceFactory((byte) 3);
    public static final ServiceFactory TYPE_FOUR = new ServiceFactory((byte) 4);
    public static final ServiceFactory TYPE_FIVE = new ServiceFactory((byte) 5);
    public final byte type;

    public ServiceFactory(byte type) {
        this.type = type;
    }

    public static boolean isDalvik() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    @Override
    public String toString() {
        switch (type) {
            case 2: {
                return ("kotlin.Unit");
            }
            default: return super.toString();
        }
    }

}
