package unnamed;

import android.util.Base64;

public abstract class Base64Util {

    /**
     * Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING; null passes through as null.
     */
    public static byte[] decode(String input) {
        return input == null ? null : Base64.decode(input, 11);
    }

    public static String encode(byte[] input) {
        return input == null ? null : Base64.encodeToString(input, 11);
    }
}
