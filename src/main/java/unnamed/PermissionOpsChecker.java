/*
 * Decides in two stages whether the app holds a permission: first the runtime grant for its own
 * process, then, if the permission maps to an app-op, the app-op mode for the resolved package.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;

import java.util.Objects;

public abstract class PermissionOpsChecker {
    // 0: izin verildi, -1: izin reddedildi, -2: app-op reddedildi
    public static int checkPermissionOp(Context context, String permission) {
        String opPackageName;
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int status = context.checkPermission(permission, pid, uid);
        if (status == PackageManager.PERMISSION_DENIED) {
            return -1;
        }
        // A permission with no app-op is decided by the grant alone.
        String op = AppOpsManager.permissionToOp(permission);
        if (op == null) {
            return 0;
        }
        // Without a context package name, the first package registered for the uid is used, and a
        // uid with no packages counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            opPackageName = packagesForUid[0];
        } else {
            opPackageName = packageName;
        }
        int currentUid = android.os.Process.myUid();
        int checkOp;
        // Both uid values come from Process.myUid(), so the package comparison picks the branch. A
        // package looked up from the uid is compared against a null name, which sends control to
        // the proxy path.
        if (currentUid == uid && Objects.equals(context.getPackageName(), opPackageName)) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            // Both checks must return MODE_ALLOWED. A missing AppOpsManager reads as MODE_IGNORED,
            // which yields -2.
            int noteOp = appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), opPackageName);
            if (noteOp == AppOpsManager.MODE_ALLOWED) {
                String opPackageName2 = context.getOpPackageName();
                checkOp = appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(op, uid, opPackageName2);
            } else {
                checkOp = noteOp;
            }
        } else {
            checkOp = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, opPackageName);
        }
        return checkOp == AppOpsManager.MODE_ALLOWED ? 0 : -2;
    }
}
