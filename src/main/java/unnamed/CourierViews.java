package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a courier's card on the couriers screen, kept to refresh it in place. */
public final class CourierViews {
    public final View row;
    public final TextView statusView;
    public final ImageView iconView;
    public final TextView sequenceView;
    public final TextView packageView;
    public final TextView lateView;
    public final TextView cancelledView;
    public final TextView entryView;
    public final TextView exitView;

    /**
     * References only, all final: a card keeps the same views for its life, and a refresh changes
     * what they show, not which views they are.
     */
    public CourierViews(View row, TextView statusView, ImageView iconView, TextView sequenceView, TextView packageView,
                        TextView lateView, TextView cancelledView, TextView entryView, TextView exitView) {
        this.row = row;
        this.statusView = statusView;
        this.iconView = iconView;
        this.sequenceView = sequenceView;
        this.packageView = packageView;
        this.lateView = lateView;
        this.cancelledView = cancelledView;
        this.entryView = entryView;
        this.exitView = exitView;
    }
}
