package unnamed;

import android.os.Binder;

import java.util.concurrent.Callable;

public final class BackgroundCallable implements Callable {
    public final Object target;
    public final byte kind;

    public BackgroundCallable(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                SyncTask2 syncTask2 = (SyncTask2) this.target;
                syncTask2.taskInvoked.set(true);
                try {
                    android.os.Process.setThreadPriority(10);
                    syncTask2.work.run();
                    Binder.flushPendingCommands();
                } catch (Throwable e) {
                    try {
                        syncTask2.cancelled.set(true);
                        throw e;
                    } finally {
                        syncTask2.postResult(null);
                    }
                }
                syncTask2.postResult(null);
                return null;
            case 1:
                return Dispatcher.INSTANCE.getVersion(((RequestState) this.target).libraryName);
            case 2:
                return Dispatcher.INSTANCE.getVersion(((ModuleInitializer) this.target).clientName);
            default:
                return Dispatcher.INSTANCE.getVersion(((ModuleEventLogger) this.target).moduleName);
        }
    }
}
