/*
 * Text paint state for a TextDrawableOwner that is held only through a WeakReference, so the
 * painter does not keep its owner alive. dirty starts true.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class WeakTextPainter {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    /**
     * updater receives this during field setup, before the constructor body replaces owner.
     */
    public final FontLoadCallback updater = new FontLoadCallback(this, (byte) 1);
    public boolean dirty = true;
    /**
     * This empty reference is replaced in the constructor.
     */
    public WeakReference owner = new WeakReference(null);
    public TextLayoutHolder textLayout;
    public float textSize;

    public WeakTextPainter(TextDrawableOwner owner) {
        this.owner = new WeakReference(owner);
    }
}
