/*
 * Callback contract reporting either a loaded Typeface or a failure code.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontLoadCallback2 {
    public abstract void onFontLoadFailed(int i);

    public abstract void onFontLoaded(Typeface typeface, boolean z);
}
