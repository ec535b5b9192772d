package unnamed;

/** Ana iş parçacığı yürütücüsü; çağıranların kullandığı adların hepsi aynı örneği gösterir. */
public abstract class MainExecutor {
    /**
     * All nine names refer to one object, so any two of them compare equal with ==.
     */
    public static final MainThreadExecutor INSTANCE = MainThreadExecutor.INSTANCE;
    public static final MainThreadExecutor MAIN = INSTANCE;
    public static final MainThreadExecutor EXECUTOR = INSTANCE;
    public static final MainThreadExecutor DEFAULT = INSTANCE;
    public static final MainThreadExecutor MAIN_THREAD = INSTANCE;
    public static final MainThreadExecutor executor = INSTANCE;
    public static final MainThreadExecutor instance = INSTANCE;
    public static final MainThreadExecutor main = INSTANCE;
    public static final MainThreadExecutor mainExecutor = INSTANCE;
}
