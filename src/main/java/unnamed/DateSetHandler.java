/*
 * Reacts to a date chosen in a DatePickerDialog, and the type byte given at construction decides
 * what the date is used for. Type 0 passes the date as text to a Transformer. Type 1 saves a
 * courier's insurance start date through an API request. Type 2 reloads an accounting screen for
 * that day. Type 3 moves on to a time picker. Any other type opens a second picker so a date range
 * can be completed. The target object must be the matching class for its type, or the cast fails
 * when the date is set.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    /**
     * Selects the branch in onDateSet. Only 0 to 3 have their own case, and every other value
     * falls to the date-range branch.
     */
    public final byte type;

    /**
     * Must be the type each branch casts to: a Transformer, KuryeDetayActivity, MuhasebeActivity,
     * SiparisKasasiActivity or TumPaketGecmisiActivity. Any other type causes a ClassCastException
     * when the date arrives.
     */
    public final Object target;

    public DateSetHandler(Object obj, byte type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            Object host = this.target;
            switch (this.type) {
                case 0:
                    Transformer transformer = (Transformer) host;
                    // The picker's month is zero-based, so month + 1 is formatted. A picked month
                    // of 0 becomes 01 in the zero-padded yyyy-MM-dd text.
                    String date = String.format(BaseActivity.DEFAULT_LOCALE, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));
                    transformer.apply2(date);
                    break;
                case 1:
                    KuryeDetayActivity kuryeDetayActivity = (KuryeDetayActivity) host;
                    // Locale.US keeps the digits ASCII in the date that is sent to the server.
                    String insuranceStart = String.format(Locale.US, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));
                    JSONObject request = new JSONObject();
                    String companyCode = kuryeDetayActivity.companyCode;
                    // The request can't be built without the company code and courier phone.
                    // Checks.throwUninitialized is called with the field name, and the throw after
                    // it ends the branch either way.
                    if (companyCode == null) {
                        Checks.throwUninitialized("firmaKodu");
                        throw null;
                    }
                    JSONObject withOwner = request.put("sahip", companyCode);
                    String courierPhone = kuryeDetayActivity.courierPhone;
                    if (courierPhone == null) {
                        Checks.throwUninitialized("kuryeTel");
                        throw null;
                    }
                    JSONObject insuranceRequest = withOwner.put("tel", courierPhone).put("tarih", insuranceStart);
                    // The success callback runs on the main executor. Callback codes 15 and 16
                    // choose how KuryeDetayActivity handles the success and failure results.
                    ApiTask task = ApiClient3.createRequest("kurye_sigorta_baslangici_kaydet", insuranceRequest);
                    task.onSuccess(MainExecutor.MAIN, new KuryeDetayCallback(kuryeDetayActivity, (byte) 15));
                    task.onFailure(new KuryeDetayCallback(kuryeDetayActivity, (byte) 16));
                    break;
                case 2:
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) host;
                    muhasebeActivity.selectedDate = LocalDate.of(year, month + 1, dayOfMonth);
                    // The selected person is cleared before the reload, so the new day is not
                    // filtered by a person picked for an earlier date. The data is reloaded before
                    // the views are refreshed.
                    muhasebeActivity.selectedPerson = null;
                    muhasebeActivity.reloadData();
                    muhasebeActivity.refreshViews();
                    break;
                case 3:
                    SiparisKasasiActivity siparisKasasiActivity = (SiparisKasasiActivity) host;
                    // Continues to a time picker starting from the current reservation hour and
                    // minute; the chosen date is carried forward.
                    new TimePickerDialog(siparisKasasiActivity, new TimeSetHandler(siparisKasasiActivity, year, month, dayOfMonth, (byte) 1), siparisKasasiActivity.reservationTime.get(Calendar.HOUR_OF_DAY), siparisKasasiActivity.reservationTime.get(Calendar.MINUTE), true).show();
                    break;
                default:
                    TumPaketGecmisiActivity tumPaketGecmisiActivity = (TumPaketGecmisiActivity) host;
                    Calendar calendar = Calendar.getInstance();
                    // The first chosen day becomes the range start at 00:00:00. It is captured in
                    // rangeStart so the second picker's callback can use it.
                    calendar.set(year, month, dayOfMonth, 0, 0, 0);
                    final long rangeStart = calendar.getTimeInMillis();
                    Calendar today = Calendar.getInstance();
                    final com.ixnolia.yonetici.TumPaketGecmisiActivity historyActivity = tumPaketGecmisiActivity;
                    // The second picker opens on today's date, and its callback completes the
                    // range.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(historyActivity, (picker, endYear, endMonth, endDay) -> {
                        // End of the second chosen day closes the range, then the lists reload
                        Calendar end = Calendar.getInstance();
                        // 23:59:59 makes the range include the whole end day.
                        end.set(endYear, endMonth, endDay, 23, 59, 59);
                        historyActivity.dateFrom = rangeStart;
                        historyActivity.dateTo = end.getTimeInMillis();
                        // Both range bounds are stored before loadCourierLists is called, so the
                        // lists use the new range.
                        historyActivity.loadCourierLists();
                    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                    break;
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions, such as JSONException from put, without declaring them.
            // The throwable leaves unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast is erased, so the compiler accepts any Throwable here. The RuntimeException
     * return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
