package unnamed;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import com.ixnolia.yonetici.BaseActivity;

/** Number and money texts; money and toDouble are BaseActivity's. */
public final class NumberFormatter {

    public static String money(Object value) {
        return BaseActivity.formatMoney(value);
    }

    public static String formatMoney(Object value) {
        return BaseActivity.formatMoney(value);
    }

    public static String formatValue(Object value) {
        return BaseActivity.formatMoney(value);
    }

    /** Two decimals with grouping, without the currency sign. */
    public static String format(Object value) {
        return String.format(BaseActivity.LOCALE, "%,.2f", BaseActivity.toDouble(value));
    }

    public static double toDouble(Object value) {
        return BaseActivity.toDouble(value);
    }

    /** Rounded to two decimals. */
    public static double round(double value) {
        return Math.round(value * 100.0d) / 100.0d;
    }

    /**
     * Option row of a courier application's dialog: one button per option (label, Callable2), and
     * "Engelle" for the applicant (TurClickListener: CourierBlockDialog, then the dialog closes and
     * onDone runs). An option's click (ActionClickListener2 10) first closes the dialog that dialogRef holds.
     */
    public static LinearLayout createOptionRow(Activity activity, List options, SerializableHolder dialogRef,
            String firmaKodu, String tel, String name, KuryeMessageTask onDone) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (Object o : options) {
            Pair2 option = (Pair2) o;
            Button button = new Button(activity);
            button.setText((String) option.first);
            button.setOnClickListener(new ActionClickListener2(dialogRef, option.second, (byte) 10));
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        Button block = new Button(activity);
        block.setText("Engelle");
        block.setTextColor(-4645860);
        block.setOnClickListener(new TurClickListener(activity, firmaKodu, tel, name, dialogRef, onDone));
        row.addView(block, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return row;
    }
}
