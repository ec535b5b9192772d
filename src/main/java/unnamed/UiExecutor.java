package unnamed;

import java.util.concurrent.Executor;

/** Ana iş parçacığında çalıştıran yürütücü. */
public final class UiExecutor {
    /**
     * Reuses MainThreadExecutor's single instance rather than creating another.
     */
    public static final Executor MAIN = MainThreadExecutor.INSTANCE;
}
