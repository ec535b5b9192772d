/*
 * Callback that updates a shared text holder and then redraws the payment area through
 * SiparislerActivity.updatePaymentMethod. Mode 0 treats the query as a typed key: an empty key
 * trims the text, other keys are appended with only the last 10 characters kept, and a comma is
 * refused when one is already present. Mode 1 overwrites the text with the query. The two
 * constructors take the holders in different orders, and the modes pass them to
 * updatePaymentMethod in different argument positions.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.SiparislerActivity;

public final class OrderFormTask implements Callback {
    public final byte mode;
    public final SerializableHolder priceField;
    public final String query;
    public final SiparislerActivity siparisActivity;
    public final SerializableHolder productsList;
    public final SerializableHolder spinner;
    public final TextView statusText;
    public final LinearLayout errorBox;
    public final TextView emptyHint;
    public final BooleanRef stokMode;

    public OrderFormTask(SerializableHolder viewHolder, String str, TextView textView, SerializableHolder viewHolder2, LinearLayout linearLayout, SiparislerActivity siparislerActivity, SerializableHolder viewHolder3, TextView textView2, BooleanRef booleanRef) {
        // This constructor selects mode 1, the overwrite path.
        this.mode = (byte) 1;
        this.spinner = viewHolder;
        this.query = str;
        this.statusText = textView;
        this.priceField = viewHolder2;
        this.errorBox = linearLayout;
        this.siparisActivity = siparislerActivity;
        this.productsList = viewHolder3;
        this.emptyHint = textView2;
        this.stokMode = booleanRef;
    }

    public OrderFormTask(String str, SerializableHolder viewHolder, TextView textView, LinearLayout linearLayout, SiparislerActivity siparislerActivity, SerializableHolder viewHolder2, TextView textView2, BooleanRef booleanRef, SerializableHolder viewHolder3) {
        // This constructor selects mode 0, the key-editing path.
        this.mode = (byte) 0;
        this.query = str;
        this.spinner = viewHolder;
        this.statusText = textView;
        this.errorBox = linearLayout;
        this.siparisActivity = siparislerActivity;
        this.priceField = viewHolder2;
        this.emptyHint = textView2;
        this.stokMode = booleanRef;
        this.productsList = viewHolder3;
    }

    @Override
    public final Object call() {
        byte b = this.mode;
        String str = this.query;
        switch (b) {
            case 0:
                // An empty key trims the text; other keys are appended, but a second comma is ignored
                boolean safeEquals = ObjectUtils.areEqual(str, "");
                SerializableHolder viewHolder = this.spinner;
                if (safeEquals) {
                    viewHolder.value = StringUtils2.trim((String) viewHolder.value);
                } else if (!ObjectUtils.areEqual(str, ",") || !StringUtils2.contains((CharSequence) viewHolder.value, ",", false)) {
                    // Examples: "12,5" with key "," stays "12,5"; "12,5" with key "7" becomes
                    // "12,57"; "1234567890" with key "1" becomes "2345678901".
                    viewHolder.value = kotlin.text.StringsKt.takeLast((String) viewHolder.value + str, 10);
                }
                // In mode 0 the spinner holder is passed second and priceField fifth.
                SiparislerActivity.updatePaymentMethod(this.statusText, viewHolder, this.errorBox, this.siparisActivity, this.priceField, this.emptyHint, this.stokMode, this.productsList);
                break;
            default:
                SerializableHolder viewHolder2 = this.spinner;
                viewHolder2.value = str;
                // In mode 1 priceField is passed second and the spinner holder last, the reverse
                // of mode 0.
                SiparislerActivity.updatePaymentMethod(this.statusText, this.priceField, this.errorBox, this.siparisActivity, this.productsList, this.emptyHint, this.stokMode, viewHolder2);
                break;
        }
        // The unit result carries no data; the work is done through side effects.
        return UnitValue.INSTANCE;
    }
}
