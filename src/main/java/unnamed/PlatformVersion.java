package unnamed;

import android.os.Build;

/** The device's API level. */
public abstract class PlatformVersion {
    /**
     * Read once when the class loads; a device on API 34 gives 34.
     */
    public static final Integer apiLevel = Build.VERSION.SDK_INT;
}
