/*
 * Defers an approval decision: when called, it asks the activity to submit the stored params with
 * the status string "onaylandi" and a new SuggestionDecisionCallback that carries the extras. It
 * then returns the shared unit value. The kind byte only chooses which mode byte the callback is
 * built with.
 */
package unnamed;

import com.ixnolia.yonetici.AsistanActivity;

import java.util.Map;

public final class ApprovalAction implements Callable2 {
    public final byte kind;
    public final AsistanActivity activity;
    public final Map params;
    public final Map extras;

    public ApprovalAction(AsistanActivity activity, Map params, Map extras, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        AsistanActivity activity = this.activity;
        Map params = this.params;
        Map extras = this.extras;
        // Kind 0 builds the callback with mode 0, kind 1 with mode 6, and every other kind value
        // with mode 5. The params and the status string are the same in all three branches.
        switch (kind) {
            case 0:
                activity.submitSuggestionDecision(params, "onaylandi", new SuggestionDecisionCallback(activity, extras, (byte) 0));
                return UnitValue.INSTANCE;
            case 1:
                activity.submitSuggestionDecision(params, "onaylandi", new SuggestionDecisionCallback(activity, extras, (byte) 6));
                return UnitValue.INSTANCE;
            default:
                activity.submitSuggestionDecision(params, "onaylandi", new SuggestionDecisionCallback(activity, extras, (byte) 5));
                return UnitValue.INSTANCE;
        }
    }
}
