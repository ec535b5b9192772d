/*
 * Runnable that, when run, calls MenuNavigator.buildMenu with the stored PatronActivity and
 * message.
 */
package unnamed;

import com.ixnolia.yonetici.PatronActivity;

public final class PatronNotifyTask
        implements Runnable {

    public final byte                state;
    public final PatronActivity      activity;
    public final String              message;

    public PatronNotifyTask(
        byte               state,
        PatronActivity     activity,
        String             message
            ) {
        this.state = state;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        byte state = this.state;
        String message = this.message;
        PatronActivity patronActivity = this.activity;
        // Every state value, whether 0, 1 or any other, leads to the same buildMenu call, so state
        // does not change what run does.
        switch (state) {
            case 0:
                MenuNavigator.buildMenu(patronActivity, message);
                return;
            case 1:
                MenuNavigator.buildMenu(patronActivity, message);
                return;
            default:
                MenuNavigator.buildMenu(patronActivity, message);
                return;
        }
    }
}
