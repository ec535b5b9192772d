/*
 * A SeekBar that passes its extra drawable to SeekBarHelper. The constructor checks the theme and
 * then loads attributes into the helper. State changes, state jumps and drawing are forwarded, so
 * the helper's drawable follows the bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.ixnolia.yonetici.R;

public final class TintedSeekBar extends SeekBar {
    public final SeekBarHelper helper;

    public TintedSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        this.helper = new SeekBarHelper(this);
        // The helper is created before loadAttributes runs, because the attributes are loaded into
        // it.
        this.helper.loadAttributes(attributeSet, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarHelper seekBarHelper = this.helper;
        View view = seekBarHelper.view;
        Drawable drawable = seekBarHelper.drawable;
        // setState returns true only when the drawable's look changed, so a redraw is requested
        // only then.
        if (drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState())) {
            view.invalidateDrawable(drawable);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.drawable;
        if (drawable != null) {
            // Skips any state transition animation of the helper drawable, as the base class does
            // for its own drawables.
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        // The overlay is drawn after the base bar, so it appears on top.
        super.onDraw(canvas);
        this.helper.drawOverlay(canvas);
    }
}
