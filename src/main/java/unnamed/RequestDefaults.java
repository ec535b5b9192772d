package unnamed;

public abstract class RequestDefaults implements
        ConfigSource {

    /**
     * The default instance of {@link RequestConfig}.
     */
    public static final RequestConfig defaultConfig =
            new RequestConfig((byte) 2);
}
