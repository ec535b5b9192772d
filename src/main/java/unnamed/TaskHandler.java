package unnamed;

import android.os.Handler;
import android.os.Looper;

public class TaskHandler extends Handler {
    public final byte kind;

    /**
     * Both switch branches only call getMainLooper.
     */
    public TaskHandler(Looper looper, byte b) {
        super(looper);
        this.kind = b;
        switch (b) {
            case 5:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    public TaskHandler(Looper looper, Handler.Callback callback, byte b) {
        super(looper, callback);
        this.kind = b;
    }

    public TaskHandler(Looper looper, byte b, boolean z) {
        super(looper);
        this.kind = b;
    }
}
