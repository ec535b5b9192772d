/*
 * Pairs an Intent with a TaskCompletionSource that each new holder creates for itself; neither
 * field can be reassigned.
 */
package unnamed;

import android.content.Intent;

public final class IntentHolder {
    public final TaskCompletionSource taskSource;
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.taskSource = new TaskCompletionSource();
        this.intent = intent;
    }
}
