/*
 * Decides whether a period payout may be confirmed, then asks the user to confirm it. When a
 * document is required but absent, it only shows a message; otherwise it builds the question from
 * the payment data and date range and hands recording to a PayoutRecordAction that runs on
 * confirmation.
 */
package unnamed;

import com.ixnolia.yonetici.MuhasebeActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

// Dönem ödemesi onaylanıp Muhasebe'ye yazılsın mı
public final class PayoutConfirmTask implements Callback {
    public final boolean requireDocument;
    public final MuhasebeActivity activity;
    public final Map documents;
    public final Map payments;
    public final LocalDate startDate;
    public final DateTimeFormatter formatter;
    public final LocalDate endDate;
    public final ReportActionHandler owner;
    public final String courierName;

    public PayoutConfirmTask(boolean requireDocument, MuhasebeActivity activity, Map documents, Map payments, LocalDate startDate, DateTimeFormatter formatter, LocalDate endDate, ReportActionHandler owner, String courierName) {
        this.requireDocument = requireDocument;
        this.activity = activity;
        this.documents = documents;
        this.payments = payments;
        this.startDate = startDate;
        this.formatter = formatter;
        this.endDate = endDate;
        this.owner = owner;
        this.courierName = courierName;
    }

    @Override
    public final Object call() {
        if (this.requireDocument) {
            Map documents = this.documents;
            // A null documents map counts the same as a missing document.
            Object document = documents != null ? documents.get("") : null;

            if (ValueUtils.nonEmptyText(document) == null) {
                this.activity.showMessage("Önce belge gelmeli.");
                return UnitValue.INSTANCE;
            }
        }

        Map payments = this.payments;
        // payments is read without a null check, so it must be set.
        double amount = ValueUtils.toDouble(payments.get("hakedis"));
        StringBuilder builder = new StringBuilder()
                .append(payments.get(""))
                .append(": ")
                .append(this.startDate.format(this.formatter))
                .append('\u2013')
                .append(this.endDate.format(this.formatter))
                .append(" dönemi ");
        String paymentText;
        // Only a positive amount is shown: 1500 gives the formatted amount followed by " ödemesi",
        // while zero or a negative amount gives just "ödemesi".
        if (amount > 0.0) {
            paymentText = ValueUtils.formatAmount(Double.valueOf(amount)).concat(" ödemesi");
        } else {
            paymentText = "ödemesi";
        }

        // Nothing is recorded here; the amount and dates are passed on so the record matches what
        // the user was asked to approve.
        this.activity.confirm(StringHelpers.appendAndJoin(builder, paymentText, " onaylansın mı? Muhasebe'ye ödeme olarak yazılır."), "Onayla", new PayoutRecordAction(this.owner, this.activity, this.startDate, this.endDate, amount, this.courierName));
        return UnitValue.INSTANCE;
    }
}
