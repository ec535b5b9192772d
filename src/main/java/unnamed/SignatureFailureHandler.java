/*
 * Failure callback for KiralamaActivity. It clears the shared signingState flag and, unless the
 * activity is finishing, shows the error as a toast. Kind 0 shows the raw message, or a fixed
 * fallback when the message is null. Any other kind strips a "Permission denied:" prefix and a
 * keyword prefix such as "SIPARIS:" before showing the text.
 */
package unnamed;

import com.ixnolia.yonetici.KiralamaActivity;

import java.util.regex.Pattern;

public final class SignatureFailureHandler implements FailureListener {
    /**
     * Set by the constructor; 0 gives the plain message and any other value gives the cleaned
     * message.
     */
    public final byte kind;

    public final BooleanRef signingState;

    public final KiralamaActivity activity;

    public SignatureFailureHandler(BooleanRef signingState, KiralamaActivity activity, byte kind) {
        this.kind = kind;
        this.signingState = signingState;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception error) {
        switch (this.kind) {
            case 0: {
                KiralamaActivity activity = this.activity;
                int ignored = KiralamaActivity.NONE;
                // Cleared before the finishing check, so it is reset even when no toast is shown.
                signingState.value = false;

                if (!activity.isFinishing()) {
                    String message = error.getMessage();
                    activity.showToast(message != null ? message : "İmza yüklenemedi.");
                }
                return;
            }

            default: {
                KiralamaActivity act = this.activity;
                int ignored = KiralamaActivity.NONE;
                signingState.value = false;

                if (!act.isFinishing()) {
                    String message = error.getMessage();
                    // A null message becomes "Hata" before the prefix pattern is applied.
                    String cleanMessage = JsonUtils2.replaceFirst("^Permission denied:\\s*", message != null ? message : "Hata", "");

                    // The lazy .*? removes everything up to and including the first listed
                    // keyword, its colon and the spaces after it, e.g. "X SIPARIS: closed" becomes
                    // "closed". Because of the ^ anchor, replaceAll can match only once.
                    Pattern pattern = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*");
                    cleanMessage = pattern.matcher(cleanMessage).replaceAll("");
                    act.showToast(cleanMessage);
                }
                return;
            }
        }
    }
}
