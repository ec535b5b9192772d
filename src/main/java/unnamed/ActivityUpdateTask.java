/*
 * Runnable that applies one string to a HaritaCizimActivity, with type choosing the target: 0 sets
 * the infoView text, 1 stores the string as compatibility, and any other value parses it into
 * targetId.
 */
package unnamed;

import android.widget.TextView;

import com.ixnolia.yonetici.HaritaCizimActivity;

public final class ActivityUpdateTask implements Runnable {
    public final byte type;
    public final HaritaCizimActivity activity;
    public final String value;

    /**
     * The parameters come in the order activity, value, type, which differs from the field order.
     */
    public ActivityUpdateTask(HaritaCizimActivity haritaCizimActivity, String str, byte type) {
        this.type = type;
        this.activity = haritaCizimActivity;
        this.value = str;
    }

    @Override
    public final void run() {
        byte b = this.type;
        String str = this.value;
        HaritaCizimActivity haritaCizimActivity = this.activity;
        switch (b) {
            case 0: {
                TextView textView = haritaCizimActivity.infoView;
                if (textView == null) {
                    // A null infoView goes to DiffUtils.throwUninitialized, and the throw null
                    // after it ends the branch if that call returns, so setText never runs on
                    // null.
                    DiffUtils.throwUninitialized("bilgi");
                    throw null;
                }
                textView.setText(str);
                return;
            }
            case 1:
                haritaCizimActivity.compatibility = str;
                return;
            default: {
                Long parseLong = NumberParser2.parseLong(str);
                // When NumberParser2.parseLong returns null, targetId falls back to -1 instead of
                // keeping its old value.
                haritaCizimActivity.targetId = parseLong != null ? parseLong.longValue() : -1L;
                return;
            }
        }
    }
}
