/*
 * Holds a singleton instance and a static UserIdentity tag built from the name "MLKitImageUtils".
 */
package unnamed;

public final class MlKitImageUtils {
    public static final MlKitImageUtils INSTANCE = new MlKitImageUtils();
    public static final UserIdentity TAG = new UserIdentity("MLKitImageUtils", "", (byte) 1);
}
