/*
 * Turns a task's success or failure into a single MesaiPlanCallback.apply2 call: null on success,
 * otherwise an error text whose wording depends on the kind byte.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;

public final class ConflictCallback implements FailureListener, ActionHandler {
    public final byte kind;
    public final MesaiPlanCallback callback;

    /**
     * Always sets kind 2, so failures take the default branch of onFailure.
     */
    public ConflictCallback(MesaiPlanCallback mesaiPlanCallback, MesaiPlaniActivity activity) {
        this.kind = (byte) 2;
        this.callback = mesaiPlanCallback;
    }

    public ConflictCallback(MesaiPlanCallback mesaiPlanCallback, byte kind) {
        this.kind = kind;
        this.callback = mesaiPlanCallback;
    }

    @Override
    public void onSuccess(Object obj) {
        this.callback.apply2(null);
    }

    @Override
    public void onFailure(Exception exc) {
        // Kind 0 prefers the text after the "MESAI_CAKISMASI:" marker, then the exception message,
        // then a fixed fallback, so apply2 never receives null in that branch. Every other kind
        // uses the activity's static errorMessage.
        switch (this.kind) {
            case 0:
                String extractMessageAfter = ErrorMessageExtractor.extractMessageAfter("MESAI_CAKISMASI:", exc);
                if (extractMessageAfter == null) {
                    extractMessageAfter = exc.getMessage();
                    if (extractMessageAfter == null) {
                        extractMessageAfter = "Yazılamadı.";
                    }
                }
                this.callback.apply2(extractMessageAfter);
                return;
            default:
                String errorMessage = MesaiPlaniActivity.errorMessage(exc);
                this.callback.apply2(errorMessage);
                return;
        }
    }
}
