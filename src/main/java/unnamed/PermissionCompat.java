package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;

/** İzin ve renk kaynağı okumaları (platformun kendi çağrıları). */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /**
     * Same check as checkSelfPermission.
     */
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /**
     * The outcome arrives in the activity's onRequestPermissionsResult with this requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Throws Resources.NotFoundException for an unknown resId.
     */
    public static ColorStateList loadColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
