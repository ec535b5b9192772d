/*
 * Reacts to the end of an asynchronous font load for one of two targets, chosen by tag. With tag 0
 * the target is a Chip: after a load its text is set again and layout and drawing are requested,
 * and failures are ignored. With any other tag the target is a WeakTextPainter. That painter is
 * marked dirty, and its weakly held ChipDrawable owner, if still present, gets t() and is
 * invalidated. This happens both on failure and when a font loads with the flag false.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontLoadCallback extends FontLoadCallback2 {
    // tag 0: target is a Chip; otherwise target is a WeakTextPainter
    public final byte tag;
    public final Object target;

    public FontLoadCallback(Object obj, byte b) {
        this.tag = b;
        this.target = obj;
    }

    private final void reset(int i) {
    }

    @Override
    public final void onFontLoadFailed(int i) {
        switch (this.tag) {
            case 0:
                return;
            default:
                ((WeakTextPainter) this.target).dirty = true;
                ChipDrawable chipDrawable1 = (ChipDrawable) ((WeakTextPainter) this.target).owner.get();
                // The owner is read through a weak reference, so it may already be gone; then only
                // the dirty flag is set.
                if (chipDrawable1 != null) {
                    chipDrawable1.t();
                    chipDrawable1.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface, boolean z) {
        byte b = this.tag;
        Object obj = this.target;
        switch (b) {
            case 0:
                Chip chip = (Chip) obj;
                // If chip.g.C0 holds, the text becomes chip.g.E; otherwise the current text is set
                // again.
                chip.setText(chip.g.C0 ? chip.g.E : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A load reported with true needs no work; only false marks the painter dirty and
                // refreshes the drawable.
                if (!z) {
                    ((WeakTextPainter) obj).dirty = true;
                    ChipDrawable chipDrawable = (ChipDrawable) ((WeakTextPainter) obj).owner.get();
                    if (chipDrawable != null) {
                        chipDrawable.t();
                        chipDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
