package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Map;

/** A terminal's "QR" button: shows that terminal's QR code in qrArea. */
public final class QrClickListener implements View.OnClickListener {
    public final Activity activity;
    public final LinearLayout qrArea;
    public final Map terminal;
    public final boolean isDepotKind;

    public QrClickListener(Activity activity, LinearLayout qrArea, Map terminal, boolean isDepotKind) {
        this.activity = activity;
        this.qrArea = qrArea;
        this.terminal = terminal;
        this.isDepotKind = isDepotKind;
    }

    /**
     * Each terminal row gets its own listener, so the button shows that row's terminal in the
     * shared qrArea.
     */
    @Override
    public final void onClick(View view) {
        OrderDialogs.showTerminalQr(activity, qrArea, terminal, isDepotKind);
    }
}
