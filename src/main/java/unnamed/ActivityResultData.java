package unnamed;

import android.content.Intent;

/** The result an started activity gives back: its result code and data (may be null). */
public final class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    /**
     * Built for non-OK results too; data may be null.
     */
    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
