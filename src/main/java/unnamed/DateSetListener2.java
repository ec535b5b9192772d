/*
 * One DatePickerDialog listener class serves four screens, chosen by the kind byte given at
 * construction. The target and extra objects are cast to different types for each kind, so they
 * must match it. For kind 0, kind 2 and the default, the picked date is formatted from year, month
 * plus one and day, then stored on the target and rendered or shown. Kind 1 treats the pick as a
 * start date and opens a second picker for the end date.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.KuryeGecmisHakedisActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public final class DateSetListener2 implements DatePickerDialog.OnDateSetListener {

    /**
     * Picks the branch in onDateSet: 0, 1 or 2, and any other value goes to the default branch.
     */
    public final byte kind;
    /**
     * Cast to the activity or holder type that the kind expects, and a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Holds the map, layout or button that the chosen branch needs, cast the same way as target.
     */
    public final Object extra;

    public DateSetListener2(
            final Object target,
            final Object extra,
            final byte kind
    ) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onDateSet(
            final DatePicker datePicker,
            final int year,
            final int month,
            final int day
    ) {
        switch (this.kind) {
            case 0: {
                FirmaKuryeActivity firmaKuryeActivity = (FirmaKuryeActivity) this.target;
                Map map = (Map) this.extra;
                // DatePicker months are zero-based, hence month + 1, so picking 5 March passes
                // month 2 and formats 3.
                firmaKuryeActivity.selectedDay = String
                        .format(
                                Locale.US,
                                "",
                                Arrays
                                        .copyOf(
                                                new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day)},
                                                3
                                        )
                        );
                // Re-renders the request from the captured map only after selectedDay holds the
                // new value.
                firmaKuryeActivity.renderFixedRequest(map);
                return;
            }
            case 1: {
                final KuryeGecmisHakedisActivity kuryeGecmisHakedisActivity = (KuryeGecmisHakedisActivity) this.target;
                final LinearLayout linearLayout = (LinearLayout) this.extra;
                final Calendar calendar = Calendar.getInstance();
                // Calendar.set also takes a zero-based month, and the time-of-day fields keep the
                // values from getInstance.
                calendar.set(year, month, day);
                // Asks the user to pick the end date next.
                Toast.makeText(kuryeGecmisHakedisActivity, "Şimdi bitiş tarihini seçin", Toast.LENGTH_SHORT).show();
                // The second picker opens on the same date and passes the start calendar and the
                // layout to DateSetListener kind 1.
                new DatePickerDialog(kuryeGecmisHakedisActivity, new DateSetListener(kuryeGecmisHakedisActivity, calendar, linearLayout, (byte) 1), year, month, day).show();
                return;
            }
            case 2: {
                final SerializableHolder serializableHolder = (SerializableHolder) this.target;
                final Button button = (Button) this.extra;
                serializableHolder.value = String
                        .format(
                                Locale.US,
                                "",
                                Arrays
                                        .copyOf(
                                                new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day)},
                                                3
                                        )
                        );
                // applyDate refreshes the button from the holder after its value has been set.
                Formats.applyDate(button, serializableHolder);
                return;
            }
            default: {
                DialogHandle dateHandle = (DialogHandle) this.target;
                Button button = (Button) this.extra;
                String dateText = String
                        .format(
                                Locale.US,
                                "",
                                Arrays
                                        .copyOf(
                                                new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day)},
                                                3
                                        )
                        );
                dateHandle.value = dateText;
                // An empty date text falls back to the label "Seçin" ("choose").
                button.setText(dateText.length() == 0 ? "Seçin" : dateText);
            }
        }
    }
}
