/*
 * Writes three summary lines of worked time, package counts and earnings into the screen's
 * TextViews once a task finishes. The constructor stores the locally computed times, counts,
 * labels and fee rates. onEvent then takes the "bugun", "hafta", "ay" and "donem" sub-maps from
 * the task's result map and builds one text per view. In the "aylikPaketBasi" mode the third view
 * shows the pay period; in any other mode it shows the calendar month. Whenever a sub-map is null,
 * the local counts and fee rates supply an estimate in place of the server figures.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.ixnolia.yonetici.KuryeGecmisHakedisActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

// Bugün, bu hafta ve bu ay (ya da dönem) için mesai, paket ve kazanç özetini yazar
public final class EarningsSummaryCallback implements EventListener {
   public final KuryeGecmisHakedisActivity activity;
   public final String type;
   public final TextView todayView;
   public final String todayLabel;
   /**
    * Today's locally measured worked time in milliseconds. It goes to getMesaiMillis with today's
    * sub-map, and when that map is null it is turned into hours for the estimate. weekMillis and
    * monthMillis work the same way, while periodMillis only goes to getMesaiMillis.
    */
   public final long todayMillis;
   public final int todayCount;
   public final TextView weekView;
   public final long weekStartMillis;
   public final String weekLabel;
   public final long weekMillis;
   public final int weekCount;
   public final TextView monthView;
   public final String periodLabel;
   /**
    * Day of the month shown in the period heading; 15 gives "(ayın 15'inden itibaren)".
    */
   public final int periodStartDay;
   public final long periodMillis;
   public final int periodCount;
   /**
    * Used only in the period estimate of the "aylikPaketBasi" mode, where it is added once on top
    * of the package total.
    */
   public final double baseFee;
   public final double perPackageFee;
   /**
    * Used only by the hour-based estimates of the other modes.
    */
   public final double hourlyRate;
   public final String monthLabel;
   public final long monthMillis;
   public final int monthCount;

   public EarningsSummaryCallback(KuryeGecmisHakedisActivity activity, String type, TextView todayView, String todayLabel, long todayMillis, int todayCount, TextView weekView, long weekStartMillis, String weekLabel, long weekMillis, int weekCount,
           TextView monthView, String periodLabel, int periodStartDay, long periodMillis, int periodCount, double baseFee, double perPackageFee, double hourlyRate, String monthLabel, long monthMillis, int monthCount) {
      this.activity = activity;
      this.type = type;
      this.todayView = todayView;
      this.todayLabel = todayLabel;
      this.todayMillis = todayMillis;
      this.todayCount = todayCount;
      this.weekView = weekView;
      this.weekStartMillis = weekStartMillis;
      this.weekLabel = weekLabel;
      this.weekMillis = weekMillis;
      this.weekCount = weekCount;
      this.monthView = monthView;
      this.periodLabel = periodLabel;
      this.periodStartDay = periodStartDay;
      this.periodMillis = periodMillis;
      this.periodCount = periodCount;
      this.baseFee = baseFee;
      this.perPackageFee = perPackageFee;
      this.hourlyRate = hourlyRate;
      this.monthLabel = monthLabel;
      this.monthMillis = monthMillis;
      this.monthCount = monthCount;
   }

   @Override
   public final void onEvent(Object obj) {
      // The event must be a Task; any other object fails the cast with a ClassCastException.
      Task task = (Task) obj;
      Activity screen = this.activity;
      // Results that arrive after the activity started finishing or was destroyed are dropped, so
      // no text is set on the views of a screen that is going away.
      if (!screen.isFinishing() && !screen.isDestroyed()) {
         boolean successful = task.isSuccessful();
         // result stays null when the task failed or returned something other than a Map. It is
         // still handed to getNestedMap, and every sub-map that comes back null sends its line to
         // the local estimate.
         Map result = null;
         if (successful) {
            Object value = task.getResult();
            if (value instanceof Map) {
               result = (Map) value;
            }
         }

         // The list order fixes the indexes read below: 0 is today, 1 the week, 2 the month and 3
         // the period.
         List maps = CollectionUtilsKt.listOf(new Map[]{KuryeGecmisHakedisActivity.getNestedMap("bugun", result), KuryeGecmisHakedisActivity.getNestedMap("hafta", result), KuryeGecmisHakedisActivity.getNestedMap("ay", result), KuryeGecmisHakedisActivity.getNestedMap("donem", result)});
         Map todayMap = (Map) maps.get(0);
         Map weekMap = (Map) maps.get(1);
         Map monthMap = (Map) maps.get(2);
         Map periodMap = (Map) maps.get(3);
         String type = this.type;
         // Only this mode reads the period map, and only the other modes read the month map, so
         // each branch fills the third view from a different sub-map.
         if (DiffUtils.safeEquals(type, "aylikPaketBasi")) {
            // In this mode the today and week lines end with the package count and carry no money
            // figure; earnings appear only on the period line.
            StringBuilder todayText = new StringBuilder(Errors.joinParts("Bugün ", this.todayLabel, ": "));
            todayText.append(KuryeGecmisHakedisActivity.formatDuration(KuryeGecmisHakedisActivity.getMesaiMillis(this.todayMillis, todayMap)));
            todayText.append(" mesai, ");
            todayText.append(KuryeGecmisHakedisActivity.getPacketCount(todayMap, this.todayCount));
            todayText.append(" paket");
            this.todayView.setText(todayText.toString());
            StringBuilder weekText = new StringBuilder("Bu Hafta (");
            weekText.append(com.ixnolia.yonetici.BaseActivity.formatDate(this.weekStartMillis));
            weekText.append(") ");
            weekText.append(this.weekLabel);
            weekText.append(": ");
            weekText.append(KuryeGecmisHakedisActivity.formatDuration(KuryeGecmisHakedisActivity.getMesaiMillis(this.weekMillis, weekMap)));
            weekText.append(" mesai, ");
            weekText.append(KuryeGecmisHakedisActivity.getPacketCount(weekMap, this.weekCount));
            weekText.append(" paket");
            this.weekView.setText(weekText.toString());
            StringBuilder periodText = new StringBuilder("Bu Dönem ");
            periodText.append(this.periodLabel);
            periodText.append(" (ayın ");
            periodText.append(this.periodStartDay);
            periodText.append("'inden itibaren): ");
            periodText.append(KuryeGecmisHakedisActivity.formatDuration(KuryeGecmisHakedisActivity.getMesaiMillis(this.periodMillis, periodMap)));
            periodText.append(" mesai, ");
            periodText.append(KuryeGecmisHakedisActivity.getPacketCount(periodMap, this.periodCount));
            periodText.append(" paket");
            if (periodMap != null) {
               periodText.append(KuryeGecmisHakedisActivity.earningsSuffix(type, periodMap));
            } else {
               StringBuilder estimateText = new StringBuilder("\nTahmini Kazanç: ");
               Object[] formatArgs = new Object[1];
               // The estimate is the package count times the per-package fee, plus the base fee
               // once. For example, 40 packages at 12.5 with a base of 1000 gives 1500.0.
               formatArgs[0] = this.periodCount * this.perPackageFee + this.baseFee;
               // Formatted to two decimals in the default locale, so 1500.0 shows as 1500.00 or
               // 1500,00 depending on the device.
               estimateText.append(String.format("%.2f", Arrays.copyOf(formatArgs, 1)));
               estimateText.append(" ₺");
               periodText.append(estimateText.toString());
            }

            // The period text goes into monthView, because this mode has no separate month line.
            this.monthView.setText(periodText.toString());
         } else {
            // In these modes every line ends in an earnings text and none shows a package count.
            StringBuilder todayText = new StringBuilder(Errors.joinParts("Bugün ", this.todayLabel, ": "));
            todayText.append(KuryeGecmisHakedisActivity.formatDuration(KuryeGecmisHakedisActivity.getMesaiMillis(this.todayMillis, todayMap)));
            todayText.append(" mesai");
            String todayEarnings;
            if (todayMap != null) {
               todayEarnings = KuryeGecmisHakedisActivity.earningsSuffix(type, todayMap);
            } else {
               // Milliseconds become hours by dividing by 3,600,000: 9,000,000 ms gives 2.5 h, and
               // the double casts keep the fraction.
               double todayHours = (double) this.todayMillis / (double) (60 * 60 * 1000);
               todayEarnings = KuryeGecmisHakedisActivity.estimatedEarningsText(type, this.hourlyRate, this.perPackageFee, todayHours, this.todayCount);
            }

            todayText.append(todayEarnings);
            this.todayView.setText(todayText.toString());
            StringBuilder weekText = new StringBuilder("Bu Hafta (");
            weekText.append(com.ixnolia.yonetici.BaseActivity.formatDate(this.weekStartMillis));
            weekText.append(") ");
            weekText.append(this.weekLabel);
            weekText.append(": ");
            weekText.append(KuryeGecmisHakedisActivity.formatDuration(KuryeGecmisHakedisActivity.getMesaiMillis(this.weekMillis, weekMap)));
            weekText.append(" mesai");
            String weekEarnings;
            if (weekMap != null) {
               weekEarnings = KuryeGecmisHakedisActivity.earningsSuffix(type, weekMap);
            } else {
               double weekHours = (double) this.weekMillis / (double) (60 * 60 * 1000);
               weekEarnings = KuryeGecmisHakedisActivity.estimatedEarningsText(type, this.hourlyRate, this.perPackageFee, weekHours, this.weekCount);
            }

            weekText.append(weekEarnings);
            this.weekView.setText(weekText.toString());
            // Here the third line covers the calendar month with monthMillis and monthCount, not
            // the pay period.
            StringBuilder monthText = new StringBuilder("Bu Ay ");
            monthText.append(this.monthLabel);
            monthText.append(": ");
            monthText.append(KuryeGecmisHakedisActivity.formatDuration(KuryeGecmisHakedisActivity.getMesaiMillis(this.monthMillis, monthMap)));
            monthText.append(" mesai");
            String monthEarnings;
            if (monthMap != null) {
               monthEarnings = KuryeGecmisHakedisActivity.earningsSuffix(type, monthMap);
            } else {
               double monthHours = (double) this.monthMillis / (double) (60 * 60 * 1000);
               monthEarnings = KuryeGecmisHakedisActivity.estimatedEarningsText(type, this.hourlyRate, this.perPackageFee, monthHours, this.monthCount);
            }

            monthText.append(monthEarnings);
            this.monthView.setText(monthText.toString());
         }
      }
   }
}
