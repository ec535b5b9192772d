package unnamed;

import android.view.View;
import android.widget.Button;

/** Paket kartının ana düğmesi: alternatif kipte o işi çalıştırır, değilse düğmeyle kurye seçtirir. */
public final class MainButtonClickListener implements View.OnClickListener {
    public final boolean altMode;
    public final Callable2 altAction;
    public final Transformer selectHandler;
    public final Button button;

    public MainButtonClickListener(boolean altMode, Callable2 altAction, Transformer selectHandler, Button button) {
        this.altMode = altMode;
        this.altAction = altAction;
        this.selectHandler = selectHandler;
        this.button = button;
    }

    /**
     * altMode is fixed at construction. In the other mode the button itself is the handler's
     * argument.
     */
    @Override
    public final void onClick(View view) {
        if (altMode) {
            altAction.call();
        } else {
            selectHandler.apply2(button);
        }
    }
}
