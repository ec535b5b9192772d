package unnamed;

import java.util.concurrent.Executor;

/** Arka plan (ağ) ve ana iş parçacığı yürütücüleri; SupabaseClient'ınkilerle aynıdır. */
public final class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();
    /**
     * background, BACKGROUND and networkExecutor are the same object as
     * SupabaseClient.networkExecutor.
     */
    public static final Executor background = SupabaseClient.networkExecutor;
    public static final Executor BACKGROUND = background;
    public static final Executor networkExecutor = background;
    public static final Executor MAIN = MainExecutor.MAIN;

    public static void runOnMain(Runnable r) {
        SupabaseClient.runOnMain(r);
    }

    /**
     * Both overloads pass straight to SupabaseClient.runOnMain.
     */
    public static void runOnMain(Callable2 f) {
        SupabaseClient.runOnMain(f);
    }
}
