/*
 * Forwards a view click to a ClickReceiver by calling its performClick; the stored type byte
 * selects a switch branch, and every branch makes that same call, so the clicked view is never
 * passed on.
 */
package unnamed;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final byte type;
    public final ClickReceiver target;

    public ClickDelegate(ClickReceiver receiver, byte b) {
        type = b;
        target = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = type;
        ClickReceiver receiver = target;
        switch (b) {
            case 0:
                receiver.performClick();
                return;
            default:
                receiver.performClick();
                return;
        }
    }
}
