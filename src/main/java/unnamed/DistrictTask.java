package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.GuvenlikActivity;

/** Kind 0: tells on the UI thread whether the test call to a device address (ThreadStarter 21) went through. */
public final class DistrictTask implements Runnable {
    public final GuvenlikActivity activity;
    public final boolean success;
    public final byte kind;

    public DistrictTask(GuvenlikActivity activity, boolean success, byte kind) {
        this.activity = activity;
        this.success = success;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Toast needs the UI thread, so this is posted there. kind does not change the message.
        Toast.makeText(activity, success ? "Test gönderildi" : "Test gönderilemedi", Toast.LENGTH_SHORT).show();
    }
}
