package unnamed;

import com.ixnolia.yonetici.MuhasebeActivity;

import java.time.LocalDate;

import org.json.JSONObject;

/** Onaylanan dönem hakedişini Muhasebe'ye kişinin bugünkü ödemesi olarak yazar, sonra ekranı yeniler. */
public final class PayoutRecordAction implements Callable2 {
    public final ReportActionHandler owner;
    public final MuhasebeActivity activity;
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final double amount;
    public final String courierName;

    public PayoutRecordAction(ReportActionHandler owner, MuhasebeActivity activity, LocalDate startDate, LocalDate endDate, double amount, String courierName) {
        this.owner = owner;
        this.activity = activity;
        this.startDate = startDate;
        this.endDate = endDate;
        this.amount = amount;
        this.courierName = courierName;
    }

    /**
     * Fields from owner.execute() are overwritten by the puts below. tarih is today's date, and
     * the period shows only in notu, as "name: start–end dönemi" using the activity's formatter.
     */
    @Override
    public final Object call() {
        try {
            JSONObject record = ((JSONObject) owner.execute()).put("id", JSONObject.NULL).put("tur", "odeme")
                    .put("kategori", JSONObject.NULL).put("tutar", amount).put("tarih", LocalDate.now().format(activity.dateFormatter))
                    .put("notu", courierName + ": " + startDate.format(activity.dateFormatter) + "–" + endDate.format(activity.dateFormatter) + " dönemi")
                    .put("cari", JSONObject.NULL);
            activity.saveRecord("muhasebe_kaydi", record, "Ödeme kaydedildi.", new AccountingAction(activity, (byte) 1));
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets call(), which declares no checked exceptions, throw a checked one as it is.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
