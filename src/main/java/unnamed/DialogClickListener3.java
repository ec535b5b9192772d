/*
 * Handles a dialog click, with the stored action byte choosing the result. Actions 0, 1 and 2
 * answer a location request through LocationRequests, each with its own fixed word. Any other
 * action reopens a note through NoteDialogs. The second constructor fixes action 3 for a
 * PatronActivity, which that default branch needs because it casts the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixnolia.yonetici.PatronActivity;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final byte action;

    public final String sessionKey;
    public final long sessionId;
    public final Activity activity;

    /**
     * When action is not 0, 1 or 2, callers must pass a PatronActivity here, since onClick casts
     * the activity for the note branch.
     */
    public DialogClickListener3(String sessionKey, long sessionId, Activity activity, byte action) {
        this.action = action;
        this.sessionKey = sessionKey;
        this.sessionId = sessionId;
        this.activity = activity;
    }

    public DialogClickListener3(PatronActivity patronActivity, String sessionKey, long sessionId) {
        this.action = 3;
        this.activity = patronActivity;
        this.sessionKey = sessionKey;
        this.sessionId = sessionId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        byte action = this.action;
        long sessionId = this.sessionId;
        String sessionKey = this.sessionKey;
        Activity activity = this.activity;
        switch (action) {
            case 0:
                LocationRequests.answerLocationRequest(sessionKey, sessionId, activity, "sifirla");
                break;
            case 1:
                LocationRequests.answerLocationRequest(sessionKey, sessionId, activity, "kapat");
                break;
            case 2:
                LocationRequests.answerLocationRequest(sessionKey, sessionId, activity, "baslat");
                break;
            default:
                // Geri al: not yeniden açılır (acik=true).
                NoteDialogs.openNote((PatronActivity) activity, sessionKey, sessionId, true);
                break;
        }
    }
}
