/*
 * Pairs a Resources object with a Resources.Theme and compares pairs by value.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemedResources {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemedResources(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ThemedResources themedResources = (ThemedResources) obj;
        // resources must not be null, or equals throws NullPointerException. theme may be null,
        // because Objects.equals and Objects.hash accept null.
        if (this.resources.equals(themedResources.resources)) {
            return Objects.equals(this.theme, themedResources.theme);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash agrees with equals because both use the same two fields.
        return Objects.hash(this.resources, this.theme);
    }
}
