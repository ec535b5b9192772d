/*
 * Holds a null-or-empty check and a formatter that cannot fail on an argument's toString.
 * lenientFormat first replaces every element of args with its string form. It then splices those
 * strings into the template in order and appends any it could not place.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatter {
    public static boolean isNullOrEmpty(String str) {
        int i = StringsPlatform.mode;
        return str == null || str.isEmpty();
    }

    /**
     * args is rewritten in place, so the caller's varargs array holds strings afterwards.
     */
    public static String lenientFormat(String template, Object... args) {
        String str;
        int i = 0;
        while (true) {
            if (i >= args.length) {
                // The capacity allows 16 characters per argument and only sizes the starting
                // buffer.
                StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
                int templateStart = 0;
                int i2 = 0;
                while (i2 < args.length) {
                    int placeholderStart = template.indexOf("", templateStart);
                    if (placeholderStart == -1) {
                        break;
                    }
                    builder.append(template, templateStart, placeholderStart);
                    builder.append(args[i2]);
                    templateStart = placeholderStart + 2;
                    i2++;
                }
                builder.append(template, templateStart, template.length());
                // Unplaced arguments are listed after the text; for example, three arguments with
                // only the first placed end in " [b, c]".
                if (i2 < args.length) {
                    builder.append(" [");
                    builder.append(args[i2]);
                    for (int i3 = i2 + 1; i3 < args.length; i3++) {
                        builder.append(", ");
                        builder.append(args[i3]);
                    }
                    builder.append(']');
                }
                return builder.toString();
            }
            Object obj = args[i];
            // A null argument becomes "null". A throwing toString is logged as a warning and
            // replaced by a marker such as "<com.x.Foo@1b6d3586 threw
            // java.lang.IllegalStateException>". Only Exception is caught, so an Error still
            // propagates.
            if (obj == null) {
                str = "null";
            } else {
                try {
                    str = obj.toString();
                } catch (Exception e) {
                    String concat = Errors.concat(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(concat), (Throwable) e);
                    str = "<" + concat + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = str;
            i++;
        }
    }
}
