/*
 * Fills a PatronActivity's LinearLayout from a background result, with the mode byte picking the
 * report. In onSuccess, mode 0 lists upcoming deadlines and any other mode rebuilds a sales
 * summary. In onFailure, mode 2 hides the layout and other modes show an error label. Each branch
 * first checks that the activity is not finishing, so callbacks arriving after the screen closes
 * leave the views alone.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.PatronActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public final class ReportViewUpdater implements ActionHandler, FailureListener {
    public final byte mode;
    public final PatronActivity activity;
    public final LinearLayout layout;

    public ReportViewUpdater(PatronActivity activity, LinearLayout linearLayout, byte b) {
        this.mode = b;
        this.activity = activity;
        this.layout = linearLayout;
    }

    @Override
    public void onSuccess(Object object) {
        byte mode = this.mode;
        Map summary = null;
        ViewGroup layout = this.layout;
        PatronActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (!activity.isFinishing()) {
                    // An empty list adds a "no deadlines in the next 30 days" label, skips the
                    // loop, and still gets the footer below.
                    ArrayList deadlines = BaseActivity.toMapList(object);
                    if (deadlines.isEmpty()) {
                        layout.addView(ViewHelpers.createLabel(activity,
                                "\u00d6n\u00fcm\u00fczdeki 30 g\u00fcnde son g\u00fcn yok.", 13.0F, -9342598, 8));
                    }
                    int size = deadlines.size();
                    int index = 0;
                    while (index < size) {
                        Object item = deadlines.get(index);
                        index++;
                        Map deadline = (Map) item;
                        // kalan is used only when it is a Number; anything else, a missing key
                        // included, leaves remainingDays null, which means the normal colour and
                        // no highlight.
                        Object remainingValue = deadline.get("kalan");
                        Number number;
                        if (remainingValue instanceof Number) {
                            number = (Number) remainingValue;
                        } else {
                            number = null;
                        }
                        Integer remainingDays;
                        // intValue truncates, so a remaining value of 2.9 becomes 2 and the row is
                        // shown red.
                        if (number != null) {
                            remainingDays = number.intValue();
                        } else {
                            remainingDays = null;
                        }
                        StringBuilder builder = new StringBuilder("").append(deadline.get("")).append(": ");
                        Object date = deadline.get("tarih");
                        // red when two days or fewer remain, highlighted within a week
                        layout.addView(ViewHelpers.createRow(activity,
                                builder.append(Formats.dueText(date != null ? date.toString() : null,
                                        remainingDays)).toString(),
                                14.0F, remainingDays != null && remainingDays.intValue() <= 2 ? -4645860 : -15198181,
                                remainingDays != null && remainingDays.intValue() <= 7));
                    }
                    layout.addView(ViewHelpers.createLabel(activity,
                            "Genel takvimdir; tatile denk gelirse ertesi i\u015f g\u00fcn\u00fcne kayar. Tutarlar Muhasebe \u203a Vergi'de.",
                            12.0F, -9342598, 8));
                }
                return;
            default:
                // A result that is not a Map leaves summary null, and nothing is redrawn.
                if (object instanceof Map) {
                    summary = (Map) object;
                }
                if (summary != null && !activity.isFinishing()) {
                    // keep the first child, replace everything below it
                    while (layout.getChildCount() > 1) {
                        layout.removeViewAt(1);
                    }
                    Object[] args = new Object[1];
                    double revenue = BaseActivity.toDouble(summary.get("ciro"));
                    int count = (int) BaseActivity.toDouble(summary.get("adet"));
                    double lastWeekRevenue = BaseActivity.toDouble(summary.get("gecenAyniSaat"));
                    int pending = (int) BaseActivity.toDouble(summary.get("bekleyen"))
                            + (int) BaseActivity.toDouble(summary.get("hazirlanan"));
                    Locale locale = BaseActivity.LOCALE;
                    args[0] = Math.round(revenue);
                    layout.addView(ViewHelpers.createLabel(activity,
                            String.format(locale, "", Arrays.copyOf(args, 1)).concat(""), 26.0F, 0, 4));
                    double fallback = 0.0;
                    // The change line appears only when last week's revenue is positive, which
                    // also prevents dividing by zero. For example, 1200 against 1000 gives 20 in
                    // green, and 800 against 1000 gives -20, shown as %20 in red.
                    if (lastWeekRevenue > 0.0) {
                        int change = (int) Math.round((revenue - lastWeekRevenue) / lastWeekRevenue * 100.0);
                        layout.addView(ViewHelpers.createLabel(activity,
                                new StringBuilder(change >= 0 ? "" : "").append(" %").append(Math.abs(change))
                                        .append(" ge\u00e7en haftan\u0131n bu saatine g\u00f6re").toString(), 12.0F,
                                change >= 0 ? -16484265 : -4645860, 8));
                    }
                    // The average basket is revenue divided by count, rounded to a long; with zero
                    // orders the 0.0 fallback is used instead of dividing.
                    layout.addView(ViewHelpers.createLabel(activity,
                            new StringBuilder("").append(count).append("   \u00b7   Ortalama sepet: ")
                                    .append(String.format(locale, "",
                                            Arrays.copyOf(new Object[]{Long.valueOf(Math.round(count > 0 ? revenue / count : fallback))}, 1))
                                            .concat("")).toString(), 14.0F, 0, 12));
                    // A pending-work row is added only when the combined count is positive.
                    if (pending > 0) {
                        layout.addView(ViewHelpers.createRow(activity,
                                JsonUtils2.withPrefix(pending, "Bekleyen i\u015f: "), 14.0F, -4959479, true));
                    }
                    layout.addView(ViewHelpers.createRow(activity, "", 13.0F, -16484265, true));
                }
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        byte mode = this.mode;
        LinearLayout layout = this.layout;
        PatronActivity activity = this.activity;
        switch (mode) {
            case 2:
                if (!activity.isFinishing()) {
                    layout.setVisibility(View.GONE);
                }
                return;
            default:
                // Other modes show the error label only when at most one child is present, so a
                // summary already drawn below the first child stays visible after a failed
                // refresh.
                if (!activity.isFinishing() && layout.getChildCount() <= 1) {
                    layout.removeAllViews();
                    layout.addView(ViewHelpers.createLabel(activity,
                            "\u00d6zet y\u00fcklenemedi; yenile ile tekrar deneyin.", 13.0F, -4645860, 8));
                }
                return;
        }
    }
}
