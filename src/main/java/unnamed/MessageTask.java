/*
 * Callable that dials the stored phone text through CourierProfiles.dialPhone for the given
 * activity and returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.app.Activity;

public final class MessageTask implements Callable2 {

    public final byte mode;
    public final String message;
    public final Activity activity;

    public MessageTask(byte b, Activity activity, String str) {
        this.mode = b;
        this.message = str;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        // Both modes dial the same way; mode 0 first calls getClass on the message, so a null
        // message fails before dialing.
        switch (this.mode) {
            case 0:
                this.message.getClass();
                CourierProfiles.dialPhone(this.activity, this.message);
                return ServiceFactory.TYPE_TWO;
            default:
                CourierProfiles.dialPhone(this.activity, this.message);
                return ServiceFactory.TYPE_TWO;
        }
    }
}
