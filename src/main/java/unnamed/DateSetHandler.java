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

/**
 * One listener class serves several screens; type picks the branch, and target must be of the
 * class that branch casts to.
 */
public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    public final byte type;

    public final Object target;

    public DateSetHandler(Object obj, byte type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            byte type2 = this.type;
            Object obj = this.target;
            switch (type2) {
                case 0:
                    Transformer transformer = (Transformer) obj;
                    // Formats as "yyyy-MM-dd", e.g. 2024, 2, 5 gives "2024-03-05".
                    String format = String.format(BaseActivity.DEFAULT_LOCALE, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));
                    transformer.apply2(format);
                    break;
                case 1:
                    KuryeDetayActivity kuryeDetayActivity = (KuryeDetayActivity) obj;
                    String format2 = String.format(Locale.US, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));
                    JSONObject jSONObject = new JSONObject();
                    String str = kuryeDetayActivity.companyCode;
                    // Both fields must be initialised before the date can be saved; otherwise this
                    // throws.
                    if (str == null) {
                        Checks.throwUninitialized("firmaKodu");
                        throw null;
                    }
                    JSONObject put = jSONObject.put("sahip", str);
                    String str2 = kuryeDetayActivity.courierPhone;
                    if (str2 == null) {
                        Checks.throwUninitialized("kuryeTel");
                        throw null;
                    }
                    JSONObject put2 = put.put("tel", str2).put("tarih", format2);
                    ApiTask task = ApiClient3.createRequest("kurye_sigorta_baslangici_kaydet", put2);
                    task.onSuccess(MainExecutor.MAIN, new KuryeDetayCallback(kuryeDetayActivity, (byte) 15));
                    task.onFailure(new KuryeDetayCallback(kuryeDetayActivity, (byte) 16));
                    break;
                case 2:
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) obj;
                    muhasebeActivity.selectedDate = LocalDate.of(year, month + 1, dayOfMonth);
                    // A new date clears the chosen person before the data is reloaded.
                    muhasebeActivity.selectedPerson = null;
                    muhasebeActivity.reloadData();
                    muhasebeActivity.refreshViews();
                    break;
                case 3:
                    SiparisKasasiActivity siparisKasasiActivity = (SiparisKasasiActivity) obj;
                    // Continues to a time picker starting from the current reservation hour (11)
                    // and minute (12); the chosen date is carried forward.
                    new TimePickerDialog(siparisKasasiActivity, new TimeSetHandler(siparisKasasiActivity, year, month, dayOfMonth, (byte) 1), siparisKasasiActivity.reservationTime.get(11), siparisKasasiActivity.reservationTime.get(12), true).show();
                    break;
                default:
                    TumPaketGecmisiActivity tumPaketGecmisiActivity = (TumPaketGecmisiActivity) obj;
                    Calendar calendar = Calendar.getInstance();
                    // Start of the chosen day; a second picker, opened on today, then asks for the
                    // end of the range.
                    calendar.set(year, month, dayOfMonth, 0, 0, 0);
                    final long timeInMillis = calendar.getTimeInMillis();
                    Calendar calendar2 = Calendar.getInstance();
                    final com.ixnolia.yonetici.TumPaketGecmisiActivity tumPaketGecmisiActivity2 = tumPaketGecmisiActivity;
                    DatePickerDialog datePickerDialog = new DatePickerDialog(tumPaketGecmisiActivity2, (picker, endYear, endMonth, endDay) -> {
                        // End of the second chosen day closes the range, then the lists reload
                        Calendar end = Calendar.getInstance();
                        end.set(endYear, endMonth, endDay, 23, 59, 59);
                        tumPaketGecmisiActivity2.dateFrom = timeInMillis;
                        tumPaketGecmisiActivity2.dateTo = end.getTimeInMillis();
                        tumPaketGecmisiActivity2.loadCourierLists();
                    }, calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
