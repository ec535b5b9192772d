/*
 * Groups a tint list, a configuration and a theme's hash code. The theme itself is not kept.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemedCacheKey {

    public final ColorStateList tint;
    public final Configuration configuration;
    public final int themeHash;

    public ThemedCacheKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.tint = colorStateList;
        this.configuration = configuration;
        // A null theme is recorded as hash 0.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
