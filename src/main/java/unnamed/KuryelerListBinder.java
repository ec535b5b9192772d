/*
 * Refreshes the courier list on the couriers screen and reports failures as toasts. combine takes
 * a map of DeliverySummary values keyed like the activity's courierItems, stores it on the
 * activity and restyles each matching row. A row is restyled through its dot, status badge,
 * sequence, package, late and cancelled counts, entry and exit times, and warning icon. onFailure
 * chooses its message from the kind byte. combine returns ServiceFactory.TYPE_TWO whether or not
 * anything was drawn.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One class serves two callback roles; kind 0 selects the general error toast, and any other kind
 * selects the profile-link cleanup message.
 */
public final class KuryelerListBinder implements Combiner, FailureListener {
    public final byte kind;
    public final KuryelerActivity activity;

    public KuryelerListBinder(KuryelerActivity kuryelerActivity, byte kind) {
        this.kind = kind;
        this.activity = kuryelerActivity;
    }

    @Override // unnamed.FailureListener
    public void onFailure(Exception exc) {
        // Kind 0 formats the exception through ErrorMessages.fromThrowable, while other kinds
        // append the raw getMessage text, which can be null.
        switch (this.kind) {
            case 0:
                Toast.makeText(this.activity, "Hata: ".concat(ErrorMessages.fromThrowable(exc)), Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this.activity, "Kurye profil bağlantısı temizlenemedi: " + exc.getMessage(), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override // unnamed.Combiner
    public Object combine(Object obj, Object obj2) {
        // The first argument must be the summary map and the second a list; getClass below fails
        // fast with a NullPointerException if either is null, and the list is not used after that
        // check.
        Map<String, DeliverySummary> summaryMap = (Map) obj;
        List items = (List) obj2;
        // The same value is returned whether the rows were updated or skipped.
        Object result = ServiceFactory.TYPE_TWO;
        Integer queuedColor = -16484265;
        summaryMap.getClass();
        items.getClass();
        KuryelerActivity activity = this.activity;
        // Nothing is touched while the activity is finishing or destroyed, so the courierMap field
        // keeps its previous value in that case.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.courierMap = summaryMap;
            // A single formatter with a Turkish locale is shared by every row's entry and exit
            // times in this pass.
            DateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("tr"));
            // Iterates the views already built by the activity, not the summary map, so couriers
            // with a summary but no row are ignored.
            for (Map.Entry<String, CourierViews> entry : (Iterable<Map.Entry<String, CourierViews>>) activity.courierItems.entrySet()) {
                String key = entry.getKey();
                CourierViews value = entry.getValue();
                DeliverySummary summary = summaryMap.get(key);
                // Rows without a summary are skipped and keep whatever they showed before this
                // update.
                if (summary == null) {
                    continue;
                }
                int cancelled = summary.cancelled;
                int late = summary.late;
                Integer sequence = summary.sequence;
                int load = summary.load;
                Boolean atTable = summary.atTable;
                View row = value.row;
                TextView cancelledView = value.cancelledView;
                TextView lateView = value.lateView;
                TextView statusView = value.statusView;
                int dotColor;
                // A null atTable fails with a NullPointerException at this equals call; true and
                // false each choose one fill colour for the row's dot.
                if (atTable.equals(Boolean.TRUE)) {
                    dotColor = -14498466;
                } else {
                    if (!atTable.equals(Boolean.FALSE)) {
                        throw new StructuredException();
                    }
                    dotColor = -1096636;
                }
                GradientDrawable dot = new GradientDrawable();
                // Shape value 1 is GradientDrawable.OVAL, giving a round dot.
                dot.setShape(1);
                dot.setColor(dotColor);
                row.setBackground(dot);
                Attachment attachment;
                // Badge priority: off-shift first, then a positive load such as 3 giving "Pakette
                // (3)", then a non-null sequence giving "Sırada", and otherwise "Mesaide".
                if (atTable.equals(Boolean.FALSE)) {
                    attachment = new Attachment("Mesai dışı", -1776409, -11382181);
                } else if (load > 0) {
                    attachment = new Attachment("Pakette (" + load + ")", -68665, -8899313);
                } else if (sequence != null) {
                    attachment = new Attachment("Sırada", queuedColor, -1);
                } else {
                    attachment = new Attachment("Mesaide", -3015963, queuedColor);
                }
                String label = (String) attachment.first;
                int backgroundColor = ((Number) attachment.second).intValue();
                int textColor = ((Number) attachment.third).intValue();
                if (label.length() == 0) {
                    statusView.setVisibility(View.GONE);
                } else {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText(label);
                    statusView.setTextColor(textColor);
                    GradientDrawable badge = new GradientDrawable();
                    badge.setColor(backgroundColor);
                    badge.setCornerRadius(activity.dp(10));
                    statusView.setBackground(badge);
                }
                TextView sequenceView = value.sequenceView;
                String placeholder = "-";
                String sequenceText;
                // A null sequence shows as "-"; otherwise the number's text is shown.
                if (sequence == null || (sequenceText = sequence.toString()) == null) {
                    sequenceText = "-";
                }
                sequenceView.setText(sequenceText);
                value.packageView.setText(String.valueOf(summary.packageCount));
                lateView.setText(String.valueOf(late));
                int cancelledColor = -15198181;
                // The late and cancelled counts each switch to a highlight colour only when they
                // are above zero; a count of 0 keeps the shared default colour.
                lateView.setTextColor(late > 0 ? -1419252 : -15198181);
                cancelledView.setText(String.valueOf(cancelled));
                if (cancelled > 0) {
                    cancelledColor = -2349530;
                }
                cancelledView.setTextColor(cancelledColor);
                TextView entryView = value.entryView;
                Number entryTime = summary.entryTime;
                String entryText;
                // Times are epoch milliseconds shown as HH:mm in the device's default time zone; a
                // missing entry or exit time shows "-".
                if (entryTime != null) {
                    entryText = timeFormat.format(new Date(entryTime.longValue()));
                    if (entryText == null) {
                        entryText = "-";
                    }
                } else {
                    entryText = "-";
                }
                entryView.setText(entryText);
                TextView exitView = value.exitView;
                Number exitTime = summary.exitTime;
                if (exitTime != null) {
                    String exitText = timeFormat.format(new Date(exitTime.longValue()));
                    if (exitText != null) {
                        placeholder = exitText;
                    }
                }
                exitView.setText(placeholder);
                // Deadline styling is handled by the activity's static helper, which is given both
                // the row views and the summary.
                KuryelerActivity.applyDeadlineStyle(value, summary);
                // The warning icon appears if either carriedPayment or unpaid is above zero; for
                // example carriedPayment 0 and unpaid 5 still shows the warning.
                value.iconView.setImageResource(summary.carriedPayment <= 0 && summary.unpaid <= 0
                        ? R.drawable.ic_gecis_serbest : R.drawable.ic_uyari_ucgen);
            }
        }
        return result;
    }
}
