package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.UrunlerActivity;

import java.util.List;

public final class AmountTextSetter implements Callable2 {
    public final EditText view;
    public final double amount;

    public AmountTextSetter(EditText editText, double amount) {
        this.view = editText;
        this.amount = amount;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        // The static catalog is read only so that UrunlerActivity gets initialised; the value is
        // unused.
        // Rounds half up to a whole number, for example 12.5 becomes "13" and -2.5 becomes "-2".
        String valueOf = String.valueOf(Math.round(this.amount));
        this.view.setText(valueOf);
        return ServiceFactory.TYPE_TWO;
    }
}
