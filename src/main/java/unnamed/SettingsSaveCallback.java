/*
 * Takes a chosen string, stores it in the shared holder and rebuilds the billing fields of the
 * settings screen. The seven inputs, the container, the text and the flag are passed unchanged to
 * AyarlarActivity.buildBillingFields. The method returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;

public final class SettingsSaveCallback implements Transformer {

    public final SerializableHolder holder;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final EditText fifthInput;
    public final EditText sixthInput;
    public final EditText seventhInput;
    public final LinearLayout container;
    public final String text;
    public final AyarlarActivity activity;
    public final boolean flag;

    public SettingsSaveCallback(SerializableHolder serializableHolder, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, LinearLayout linearLayout, AyarlarActivity ayarlarActivity, String text, boolean flag) {
        this.holder = serializableHolder;
        this.container = linearLayout;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.thirdInput = editText3;
        this.fourthInput = editText4;
        this.fifthInput = editText5;
        this.sixthInput = editText6;
        this.seventhInput = editText7;
        this.text = text;
        this.activity = ayarlarActivity;
        this.flag = flag;
    }

    @Override
    public final Object apply2(Object value) {
        String str = (String) value;
        int ignored = AyarlarActivity.NONE;
        // The getClass call makes a null value throw NullPointerException before the holder is
        // touched.
        str.getClass();
        // The holder is updated before buildBillingFields runs, so that call receives a holder
        // already carrying the new value.
        this.holder.value = str;
        AyarlarActivity.buildBillingFields(this.holder, this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, this.fifthInput, this.sixthInput, this.seventhInput, this.container, this.activity, this.text, this.flag);
        return ServiceFactory.TYPE_TWO;
    }
}
