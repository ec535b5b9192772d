/*
 * Holds the owner, an empty SparseArray cache and two text-appearance resource ids that are read
 * once from the callback's TypedArray at construction.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.SparseArray;

public final class ToolbarStyle {
    public final SparseArray cache;
    public final EditTextHolder owner;
    public final int titleAppearanceId;
    public final int subtitleAppearanceId;

    public ToolbarStyle(EditTextHolder holder, CredentialCallback callback) {
        this.cache = new SparseArray();
        this.owner = holder;
        TypedArray typedArray = (TypedArray) callback.attributes;
        // getResourceId returns the default 0 when the attribute is not set, so 0 here means no
        // appearance was given.
        this.titleAppearanceId = typedArray.getResourceId(26, 0);
        this.subtitleAppearanceId = typedArray.getResourceId(50, 0);
    }
}
