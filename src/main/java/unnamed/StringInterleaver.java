/*
 * Interleaves two strings character by character, first's character before second's. first must be
 * as long as second or exactly one longer, or an illegal-argument error is raised.
 */
package unnamed;

public abstract class StringInterleaver {
    public static String interleave(String first, String second) {
        int length = first.length() - second.length();
        if(length >= 0 && length <= 1) {
            length = first.length() + second.length();
            StringBuilder builder = new StringBuilder(length);
            for(int i = 0; i < first.length(); ++i) {
                builder.append(first.charAt(i));
                // e.g. "abc" and "xy" give "axbyc"; this check skips second once it runs out.
                if(second.length() > i) {
                    builder.append(second.charAt(i));
                }
            }

            return builder.toString();
        }

        DispatchHelper.throwIllegalArgument("Invalid input received");
        return null;
    }
}
