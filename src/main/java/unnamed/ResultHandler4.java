/*
 * Handler that dispatches messages for a BasePendingResult by their what code: code 1 carries a
 * Pair, code 2 carries the BasePendingResult itself, and any other code is logged.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultHandler4 extends TaskHandler {
    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            Pair pair = (Pair) message.obj;
            // A non-null first element hands off to ResultCallbacks.deliver and ends handling.
            if (pair.first != null) {
                ResultCallbacks.deliver();
                return;
            }
            Result result = (Result) pair.second;
            try {
                throw null;
            } catch (RuntimeException e) {
                ThreadLocalHolder threadLocalHolder = BasePendingResult.j;
                throw e;
            }
        }
        if (i != 2) {
            // Unknown codes are reported through Log.wtf with a new Exception for the stack trace,
            // and they are not thrown.
            Log.wtf("BasePendingResult", JsonUtils2.describe(i, "Don't know how to handle message: "), new Exception());
        } else {
            BasePendingResult basePendingResult = (BasePendingResult) message.obj;
            Status status = Status.j;
            basePendingResult.c(status);
        }
    }

    public ResultHandler4(Looper looper, byte b) {
        super(looper, b);
    }
}
