package unnamed;

import android.view.View;

/** Dokununca işi çalıştırır (kartın ayrıntı yazısı ve aç/kapa satırı aynı işi paylaşır). */
public final class ToggleClickListener implements View.OnClickListener {
    public final Callable2 action;
    public final byte kind;

    public ToggleClickListener(Callable2 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // kind is never read; every instance just runs action.
        action.call();
    }
}
