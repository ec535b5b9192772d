/*
 * One callback object serves several KuryeDetayActivity requests, and the kind byte fixed at
 * construction picks the reaction. As a Combiner it takes a payment list and keeps the payments
 * whose courierPhone equals the digits of the activity's courier phone. It stores them as the
 * activity's deliveries and re-renders, skipping this once the activity is finishing or destroyed.
 * On success it shows Turkish toasts and reloads the shift history or employment data. On failure
 * it shows error toasts, passes shift errors to the activity, or for kind 13 shows the text after
 * a MESAI_ACIK: marker.
 */
package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.KuryeDetayActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class KuryeDetayCallback implements ActionHandler, FailureListener, Combiner {
    public final byte kind;
    public final KuryeDetayActivity activity;

    public KuryeDetayCallback(KuryeDetayActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object combine(Object first, Object second) {
        Map couriers = (Map) first;
        List rawPayments = (List) second;
        UnitValue result = UnitValue.INSTANCE;
        KuryeDetayActivity kuryeDetayActivity = this.activity;
        // A finishing or destroyed activity is left alone, and the unit result is still returned.
        if (!kuryeDetayActivity.isFinishing() && !kuryeDetayActivity.isDestroyed()) {
            ArrayList all = new ArrayList();
            for (Object item : rawPayments) {
                String courierPhone = ((PaymentItem) item).courierPhone;
                // The phone is read on every pass, and an unset phone throws an
                // uninitialized-property exception.
                String kuryeTel = kuryeDetayActivity.courierPhone;
                if (kuryeTel == null) {
                    StringUtils.throwUninitializedPropertyAccessException("kuryeTel");
                    throw null;
                }
                // Keep only the digits of the courier's phone number
                StringBuilder digits = new StringBuilder();
                // The phone is reduced to its digits, so "(555) 12-34" becomes "5551234"; this is
                // recomputed for each payment.
                int length = kuryeTel.length();
                for (int i = 0; i < length; i++) {
                    char charAt = kuryeTel.charAt(i);
                    if (Character.isDigit(charAt)) {
                        digits.append(charAt);
                    }
                }
                // The match is exact string equality, so a payment phone that still holds spaces
                // or symbols never matches.
                if (courierPhone.equals(digits.toString())) {
                    all.add(item);
                }
            }
            // The filtered list replaces the previous deliveries outright before rendering.
            kuryeDetayActivity.deliveries = all;
            kuryeDetayActivity.renderPayments();
        }
        return result;
    }

    @Override
    public void onSuccess(Object x) {
        // Kinds 0, 4 and 6 confirm with a toast, and the last two also reload the shift history;
        // kind 15 and every other kind reload employment.
        switch (kind) {
            case 0:
                Toast.makeText(this.activity, "Mesai artırma isteği aracı kuruma gönderildi", Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(this.activity, "Mesai bitirildi", Toast.LENGTH_SHORT).show();
                this.activity.loadShiftHistory();
                return;
            case 6:
                Toast.makeText(this.activity, "Mesai başlatıldı", Toast.LENGTH_SHORT).show();
                this.activity.loadShiftHistory();
                return;
            case 15:
                this.activity.loadEmployment();
                return;
            default:
                this.activity.loadEmployment();
                return;
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 1:
                Toast.makeText(this.activity, ErrorMessages.fromThrowable(e), Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.activity, ErrorMessages.fromThrowable(e), Toast.LENGTH_LONG).show();
                return;
            case 5:
                Toast.makeText(this.activity, ErrorMessages.fromThrowable(e), Toast.LENGTH_LONG).show();
                return;
            case 7:
                this.activity.handleShiftError(e);
                return;
            case 8:
                this.activity.handleShiftError(e);
                return;
            case 9:
                // Kinds 9, 10 and 14 prefix the error text with a Turkish label saying what
                // failed.
                Toast.makeText(this.activity, "Gönderilemedi: ".concat(ErrorMessages.fromThrowable(e)), Toast.LENGTH_LONG).show();
                return;
            case 10:
                Toast.makeText(this.activity, "Kurye durumu okunamadı: ".concat(ErrorMessages.fromThrowable(e)), Toast.LENGTH_LONG).show();
                return;
            case 11:
                Toast.makeText(this.activity, ErrorMessages.fromThrowable(e), Toast.LENGTH_LONG).show();
                return;
            case 12:
                Toast.makeText(this.activity, ErrorMessages.fromThrowable(e), Toast.LENGTH_LONG).show();
                return;
            case 13:
                // When no MESAI_ACIK: text can be pulled from the exception, the generic error
                // message is shown instead.
                String extractMessageAfter = ErrorMessageExtractor.extractMessageAfter("MESAI_ACIK:", e);
                KuryeDetayActivity activity = this.activity;
                if (extractMessageAfter == null) {
                    extractMessageAfter = ErrorMessages.fromThrowable(e);
                }
                Toast.makeText(activity, extractMessageAfter, Toast.LENGTH_LONG).show();
                return;
            case 14:
                Toast.makeText(this.activity, "Yapılamadı: ".concat(ErrorMessages.fromThrowable(e)), Toast.LENGTH_LONG).show();
                return;
            case 16:
                Toast.makeText(this.activity, ErrorMessages.fromThrowable(e), Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.activity, ErrorMessages.fromThrowable(e), Toast.LENGTH_LONG).show();
                return;
        }
    }
}
