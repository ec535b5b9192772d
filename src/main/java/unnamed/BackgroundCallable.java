package unnamed;

import com.google.android.gms.common.internal.LibraryVersion;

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
        // target must be a ModuleEventLogger, or the cast throws ClassCastException.
        return LibraryVersion.getInstance().getVersion(((ModuleEventLogger) this.target).moduleName);
    }
}
