package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Either clicks the layout's icon view or requests a new layout pass, depending on the mode.
 */
public final class TextInputRunnable implements Runnable {

    /**
     * Selects the action in run(): 0 clicks the icon view of the layout's e, any other value
     * requests layout on f.
     */
    public final byte mode;
    public final TextInputLayout layout;

    public TextInputRunnable(TextInputLayout layout, byte b) {
        this.mode = b;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                View view = this.layout.e.i;
                view.performClick();
                // Skips the press animation so the icon ends at its final drawable state right
                // after the programmatic click.
                view.jumpDrawablesToCurrentState();
                break;
            default:
                this.layout.f.requestLayout();
                break;
        }
    }
}
