/*
 * Animator update listener that, depending on which constructor built it, either pushes each
 * animated value into an alpha setting or makes a parent view redraw on every frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

// mode 0: animasyon değeriyle ikon görünümünün alfa değerini günceller.
// mode 1: görünümün üst öğesini yeniden çizdirir.
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final byte mode;

    public AnimatorUpdateHandler(lt target) {
        this.mode = 0;
        this.target = target;
    }

    public AnimatorUpdateHandler(NavContainer target, View view) {
        this.mode = 1;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0:
                iv exposedDropdownMenuHelper = (lt) this.target;
                Object animatedValue = animation.getAnimatedValue();
                // The animator must produce Float values, or this cast fails.
                exposedDropdownMenuHelper.d.setAlpha(((Float) animatedValue).floatValue());
                break;
            default:
                // The holder must be an AnchoredView whose view has a View parent; the parent is
                // invalidated instead of the view itself.
                NavContainer navContainer = (NavContainer) this.target;
                ((View) ((AnchoredView) navContainer.holder).view.getParent()).invalidate();
                break;
        }
    }
}
