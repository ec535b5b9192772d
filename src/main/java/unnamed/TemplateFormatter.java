/*
 * Builds a message from a template and arguments without failing on bad input. Each argument is
 * first turned into a string in place, with null becoming "null" and a throwing toString replaced
 * by a marker. Placeholders are then filled in order, and any arguments left over are appended in
 * brackets.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class TemplateFormatter {
    public static String formatTemplate(String template, Object... args) {
        String text;
        int i = 0;
        while (true) {
            int length = args.length;
            if (i < length) {
                Object obj = args[i];
                if (obj == null) {
                    text = "null";
                } else {
                    try {
                        text = obj.toString();
                    } catch (Exception e) {
                        // The identity uses the class name and the hex identity hash because
                        // toString just failed; the failure is logged at WARNING and the argument
                        // becomes "<identity threw ExceptionClass>".
                        String identity = Errors.concat(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                        Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
                        text = "<" + identity + " threw " + e.getClass().getName() + ">";
                    }
                }
                // Writes over the caller's array, so after the call args holds the strings and not
                // the original objects.
                args[i] = text;
                i++;
            } else {
                // The capacity assumes about 16 characters per argument; it is only a hint, and
                // the builder grows if needed.
                StringBuilder sb = new StringBuilder(length * 16 + template.length());
                int argIndex = 0;
                int start = 0;
                int length2;
                while (true) {
                    length2 = args.length;
                    if (argIndex >= length2) {
                        break;
                    }
                    int indexOf = template.indexOf("", start);
                    if (indexOf == -1) {
                        break;
                    }
                    sb.append(template, start, indexOf);
                    sb.append(args[argIndex]);
                    // Skips the two placeholder characters so the next search starts after this
                    // match.
                    start = indexOf + 2;
                    argIndex++;
                }
                sb.append(template, start, template.length());
                // Arguments without a placeholder are kept: with three arguments and one match,
                // the output ends in " [b, c]" for the last two.
                if (argIndex < length2) {
                    sb.append(" [");
                    sb.append(args[argIndex]);
                    for (int j = argIndex + 1; j < args.length; j++) {
                        sb.append(", ");
                        sb.append(args[j]);
                    }
                    sb.append(']');
                }
                return sb.toString();
            }
        }
    }
}
