package unnamed;

import com.ixnolia.yonetici.CalisanlarActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callable that sends a shift start or end request for one employee.
 */
public final class ShiftToggleTask implements Callable2 {

    public final byte mode;

    public final CalisanlarActivity activity;

    public final long employeeId;

    public ShiftToggleTask(CalisanlarActivity activity, long employeeId, byte b) {
        super();
        this.mode = b;
        this.activity = activity;
        this.employeeId = employeeId;
    }

    @Override
    public final Object call() {
        try {
            byte mode = this.mode;
            long employeeId = this.employeeId;
            CalisanlarActivity activity = this.activity;
            // Mode 0 ends the employee's shift, any other mode starts it
            switch(mode) {
                case 0: {
                    // "bitir" ends the shift; both modes use the same endpoint and differ only in
                    // the action value.
                    CalisanlarActivity.sendWithCallback(activity, "calisan_mesai", new JSONObject().put("calisan", employeeId).put("islem", "bitir"));
                    break;
                }
                default: {
                    // "baslat" starts the shift.
                    CalisanlarActivity.sendWithCallback(activity, "calisan_mesai", new JSONObject().put("calisan", employeeId).put("islem", "baslat"));
                }
            }
            // The result is a fixed marker value; the outcome arrives through sendWithCallback.
            return ServiceFactory.TYPE_TWO;
        }
        catch(JSONException e) {
            // JSONException is rethrown unchecked because call declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
