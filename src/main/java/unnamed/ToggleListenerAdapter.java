/*
 * Forwards each boolean state change to the owner's Handler as message 1 carrying a Boolean, so it
 * is handled on that Handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class ToggleListenerAdapter implements BooleanListener {
    public final ViewOwner owner;

    public ToggleListenerAdapter(ViewOwner viewOwner) {
        this.owner = viewOwner;
    }

    @Override
    public final void onStateChanged(boolean z) {
        Handler handler = this.owner.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
