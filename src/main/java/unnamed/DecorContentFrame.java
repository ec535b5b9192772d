/*
 * Content frame for the panel managed by PopupState. A touch-down more than 5 pixels outside the
 * view's bounds closes panel 0. Key events are offered to the panel before normal dispatch.
 * Background resources are resolved through DrawableUtils.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DecorContentFrame extends ContentFrameLayout {

    public final PopupState panel;

    public DecorContentFrame(final PopupState panel, final ThemedContextWrapper context) {
        super(context, null);
        this.panel = panel;
    }

    // Dokunma olaylarını yakalar ve kutunun dışına tıklanınca kutuyu kapatır.
    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent event) {
        boolean result;
        // Only ACTION_DOWN is checked, with a 5-pixel margin. For example, with width 200, x 205
        // stays inside and x 206 closes the panel.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
                // Pencere dışına dokunuldu, paneli kapat.
                this.panel.closePanel(this.panel.getPanel(0), true);
                // Returning true intercepts the gesture, so child views do not handle the outside
                // touch.
                result = true;
                return result;
            }
        }
        result = super.onInterceptTouchEvent(event);
        return result;
    }

    @Override
    public final void setBackgroundResource(int resId) {
        Context context = this.getContext();
        Drawable drawable = DrawableUtils.getDrawable(context, resId);
        this.setBackgroundDrawable(drawable);
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event) {
        boolean result;
        // The panel sees the event first, and super dispatch runs only if the panel declines. The
        // result is true if either one handled the event.
        if (!this.panel.handleKeyEvent(event) && !super.dispatchKeyEvent(event)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }
}
