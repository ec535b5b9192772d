package unnamed;

import android.view.View;

/** A view click that runs the given action (kinds 3 to 7). */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final byte kind;
    public final Object target;

    public ClickListenerAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 3 to 7 all run the target's call(); any other kind makes the click do nothing.
        switch (this.kind) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                ((Callable2) this.target).call();
                return;
            default:
                return;
        }
    }
}
