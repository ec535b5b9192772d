/*
 * Declares shared FloatProperty values; TRANSLATION_ALPHA is public, and a second one is only
 * created while the class loads.
 */
package unnamed;

import android.graphics.Rect;

public abstract class AnimationProperties {

    public static final FloatProperty TRANSLATION_ALPHA = new FloatProperty(Float.class, "translationAlpha", (byte)5);

    static {
        new FloatProperty(Rect.class, "clipBounds", (byte)6);
    };
}
