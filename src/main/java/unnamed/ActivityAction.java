/*
 * Runs one of four screen actions on an accounting activity, chosen by the kind byte fixed at
 * construction and applied to the stored string argument. Kind 0 switches the shown section. Kind
 * 1 sends a history request for the current date range and passes the reply to a follow-up
 * callback. Kind 2 turns a named period into start and end dates and reloads. Any other kind
 * changes the filter. Each branch updates the activity's fields before it calls the activity's
 * refresh or load methods, and every path returns the same unit marker.
 */
package unnamed;

import com.ixnolia.yonetici.MuhasebeActivity;

import java.time.LocalDate;

import org.json.JSONObject;

public final class ActivityAction implements Callable2 {
    /**
     * Selects the branch in call: 0, 1 and 2 each have their own case, and every other value falls
     * to the filter branch.
     */
    public final byte kind;
    public final MuhasebeActivity activity;
    public final String argument;

    public ActivityAction(MuhasebeActivity muhasebeActivity, String str, byte kind) {
        this.kind = kind;
        this.activity = muhasebeActivity;
        this.argument = str;
    }

    @Override
    public final Object call() {
        try {
            byte b = this.kind;
            String str = this.argument;
            MuhasebeActivity muhasebeActivity = this.activity;
            switch (b) {
                case 0:
                    muhasebeActivity.selectedSection = str;
                    muhasebeActivity.refreshView();
                    break;
                case 1:
                    JSONObject jSONObject = new JSONObject();
                    LocalDate localDate = muhasebeActivity.startDate;
                    JSONObject put = jSONObject.put("", localDate.format(muhasebeActivity.dateFormatter));
                    LocalDate localDate2 = muhasebeActivity.endDate;
                    JSONObject put2 = put.put("", localDate2.format(muhasebeActivity.dateFormatter)).put("bolum", str);
                    // The request carries both range ends, formatted with the activity's own
                    // formatter, plus the section argument; an ActionRunner of kind 10, bound to
                    // the same activity and section, handles the reply.
                    muhasebeActivity.sendRequest("calisan_gecmisi", put2, new ActionRunner(muhasebeActivity, str, (byte) 10));
                    break;
                case 2:
                    LocalDate now = LocalDate.now();
                    // Zero-based first month of the current quarter
                    int value = ((now.getMonthValue() - 1) / 3) * 3;
                    Pair2 keyValue = null;
                    switch (str) {
                        case "bugun":
                            keyValue = new Pair2(now, now);
                            break;
                        case "gecen-ceyrek":
                            // The previous quarter runs from three months before this quarter's
                            // first day to the day before that day. In month 2, value is 0, so it
                            // spans October 1 to December 31 of the previous year, and minusMonths
                            // handles the change of year.
                            keyValue = new Pair2(LocalDate.of(now.getYear(), value + 1, 1).minusMonths(3), LocalDate.of(now.getYear(), value + 1, 1).minusDays(1));
                            break;
                        case "gecen-yil":
                            keyValue = new Pair2(LocalDate.of(now.getYear() - 1, 1, 1), LocalDate.of(now.getYear() - 1, 12, 31));
                            break;
                        case "yil":
                            keyValue = new Pair2(LocalDate.of(now.getYear(), 1, 1), now);
                            break;
                        case "hafta":
                            // getValue counts Monday as 1, so on a Thursday (4) the range starts
                            // three days back, on Monday.
                            keyValue = new Pair2(now.minusDays((long) (now.getDayOfWeek().getValue() - 1)), now);
                            break;
                        case "gecen-ay":
                            keyValue = new Pair2(now.withDayOfMonth(1).minusMonths(1), now.withDayOfMonth(1).minusDays(1));
                            break;
                        case "ceyrek":
                            keyValue = new Pair2(LocalDate.of(now.getYear(), value + 1, 1), now);
                            break;
                    }
                    // Any other period means the current month so far
                    if (keyValue == null) {
                        keyValue = new Pair2(now.withDayOfMonth(1), now);
                    }
                    LocalDate localDate3 = (LocalDate) keyValue.first;
                    LocalDate localDate4 = (LocalDate) keyValue.second;
                    // Both range ends are replaced and all three caches are nulled before the
                    // refresh and reload, so results cached for the previous range are dropped.
                    muhasebeActivity.startDate = localDate3;
                    muhasebeActivity.endDate = localDate4;
                    muhasebeActivity.cachedReport = null;
                    muhasebeActivity.cachedSummary = null;
                    muhasebeActivity.cachedDetails = null;
                    muhasebeActivity.refreshView();
                    muhasebeActivity.loadPeriod();
                    break;
                default:
                    // Choosing the filter that is already in place does nothing, so no refresh or
                    // filter pass runs.
                    if (!ObjectUtils.areEqual(muhasebeActivity.selectedFilter, str)) {
                        muhasebeActivity.selectedFilter = str;
                        muhasebeActivity.refreshView();
                        muhasebeActivity.applyFilter();
                        break;
                    }
                    break;
            }
            return UnitValue.TYPE_TWO;
        } catch (Throwable thrown) {
            // Any Throwable from a branch leaves call as it is, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
