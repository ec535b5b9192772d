/*
 * Acts as a Transformer callback for a form. Each string it receives is stored in a shared holder,
 * and the section built by AyarlarActivity.buildDiscountSection is rebuilt from the same captured
 * views and inputs. The two constructors take the same types in different orders and fix the mode,
 * which decides whether the just-updated holder goes into the first or the third argument of that
 * call.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;

public final class CouponFormListener implements Transformer {

    public final SerializableHolder secondHolder;
    public final EditText thirdInput;
    public final SerializableHolder valueHolder;
    public final AyarlarActivity activity;
    public final EditText secondInput;
    public final Button button;
    public final EditText firstInput;
    public final LinearLayout container;
    /**
     * Either 0 or 1, set only by the constructor that was chosen; apply2 treats any value other
     * than 0 as mode 1.
     */
    public final byte mode;

    public CouponFormListener(SerializableHolder valueHolder,
                              LinearLayout container,
                              SerializableHolder secondHolder,
                              AyarlarActivity activity,
                              EditText firstInput,
                              Button button,
                              EditText secondInput,
                              EditText thirdInput) {
        // Chosen when secondHolder is passed third; apply2 then passes the two holders to
        // buildDiscountSection in swapped order.
        this.mode = 1;
        this.valueHolder = valueHolder;
        this.container = container;
        this.secondHolder = secondHolder;
        this.activity = activity;
        this.firstInput = firstInput;
        this.button = button;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    public CouponFormListener(SerializableHolder valueHolder,
                              LinearLayout container,
                              AyarlarActivity activity,
                              EditText firstInput,
                              SerializableHolder secondHolder,
                              Button button,
                              EditText secondInput,
                              EditText thirdInput) {
        this.mode = 0;
        this.valueHolder = valueHolder;
        this.container = container;
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondHolder = secondHolder;
        this.button = button;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    @Override
    public final Object apply2(Object input) {
        String value = (String) input;
        Object result;
        switch (mode) {
            case 0:
                // getClass() throws NullPointerException on a null input before the holder is
                // touched, so a null never reaches valueHolder.
                value.getClass();
                valueHolder.value = value;
                // Use secondHolder and delegate to AyarlarActivity.buildDiscountSection
                AyarlarActivity.buildDiscountSection(valueHolder, container, secondHolder, activity, firstInput, button, secondInput, thirdInput);
                // Returns the shared unit singleton; callers get no data back, only the side
                // effects above.
                result = UnitValue.INSTANCE;
                break;
            default:
                value.getClass();
                valueHolder.value = value;
                // Use secondHolder and delegate to AyarlarActivity.buildDiscountSection
                AyarlarActivity.buildDiscountSection(secondHolder, container, valueHolder, activity, firstInput, button, secondInput, thirdInput);
                result = UnitValue.INSTANCE;
                break;
        }
        return result;
    }
}
