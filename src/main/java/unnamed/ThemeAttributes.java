package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class ThemeAttributes {

    /** Returns the resource id that the framework's Animation_Activity style gives {@code attr}, or -1. */
    public static int resolveAttrResourceId(Context context, int attr) {
        final TypedArray ta = context.obtainStyledAttributes(
                android.R.style.Animation_Activity, new int[]{attr});
        final int resId = ta.getResourceId(0, -1);
        ta.recycle();
        return resId;
    }

}
