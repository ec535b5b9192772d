/*
 * Wraps one refresh of a package-management view as a Callback: call() passes the stored activity,
 * text and view to CourierNotifier.refreshList and returns ServiceFactory.TYPE_TWO for every type
 * value.
 */
package unnamed;

import android.widget.TextView;

import com.ixnolia.yonetici.PaketYonetimActivity;

public final class TextUpdateTask implements Callback {
    public final byte type;
    public final PaketYonetimActivity activity;
    public final String text;
    public final TextView view;

    /**
     * Parameter s is stored as text and b as type, so the argument order differs from the field
     * order.
     */
    public TextUpdateTask(PaketYonetimActivity activity, String s, TextView view, byte b) {
        this.type = b;
        this.activity = activity;
        this.text = s;
        this.view = view;
    }

    @Override // unnamed.Callback
    public final Object call() {
        TextView tv = this.view;
        String t = this.text;
        PaketYonetimActivity activity = this.activity;
        switch (this.type) {
            case 0:
                CourierNotifier.refreshList(activity, t, tv);
                return ServiceFactory.TYPE_TWO;
            default:
                CourierNotifier.refreshList(activity, t, tv);
                return ServiceFactory.TYPE_TWO;
        }
    }
}
