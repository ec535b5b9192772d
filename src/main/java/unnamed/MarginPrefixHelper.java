/*
 * String helpers. appendValue writes an arbitrary value into a StringBuilder, letting an optional
 * Transformer take precedence. stripMarginPrefix trims a multi-line text whose lines start with
 * optional whitespace and a "|" margin, then joins the kept lines into one string.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class MarginPrefixHelper {
    /**
     * When a transformer is given, only its result is appended. Otherwise, null and CharSequence
     * go straight to append (null appends the text "null"), a Character is appended as one char,
     * and anything else as its toString.
     */
    public static void appendValue(StringBuilder sb, Object obj, Transformer transformer) throws IOException {
        if (transformer != null) {
            ((Appendable) sb).append((CharSequence) transformer.apply2(obj));
            return;
        }
        if (obj == null ? true : obj instanceof CharSequence) {
            ((Appendable) sb).append((CharSequence) obj);
        } else if (obj instanceof Character) {
            ((Appendable) sb).append(((Character) obj).charValue());
        } else {
            ((Appendable) sb).append((CharSequence) obj.toString());
        }
    }

    public static String stripMarginPrefix(String str) {
        if (!StringUtils2.isBlank("|")) {
            // Example: "\n  |a\n  b\n" splits into "", "  |a", "  b", "". The blank first and last
            // entries are dropped, leaving "a" and "  b" to be joined.
            List listA = StringUtils2.lines(str);
            int length = str.length();
            listA.size();
            int size = listA.size() - 1;
            ArrayList arrayList2 = new ArrayList();
            int i = 0;
            for (Object t : listA) {
                int i2 = i + 1;
                // i only goes negative if the line count overflows int, which is reported through
                // throwIndexOverflow.
                if (i < 0) {
                    CollectionUtilsKt.throwIndexOverflow();
                    throw null;
                }
                String str2 = (String) t;
                // Blank first and last lines are dropped, every other line loses its margin prefix
                if ((i != 0 && i != size) || !StringUtils2.isBlank(str2)) {
                    int length2 = str2.length();
                    int i4 = 0;
                    while (true) {
                        // i4 ends as -1 for an empty or all-whitespace line, which then fails the
                        // prefix test below and is kept unchanged.
                        if (i4 >= length2) {
                            i4 = -1;
                            break;
                        }
                        if (!RadixChecker.isWhitespace(str2.charAt(i4))) {
                            break;
                        }
                        i4++;
                    }
                    String stripped;
                    // Only a "|" at the first non-whitespace position counts: "  |x" becomes "x",
                    // while "a|b" keeps its text.
                    if (i4 == -1 || !StringUtils.hasPrefixAt(str2, "|", i4, false)) {
                        stripped = null;
                    } else {
                        stripped = str2.substring("|".length() + i4);
                    }
                    if (stripped != null) {
                        str2 = stripped;
                    }
                } else {
                    str2 = null;
                }
                if (str2 != null) {
                    arrayList2.add(str2);
                }
                i = i2;
            }
            // The builder is presized to the input length before the kept lines are joined into
            // it.
            StringBuilder sb = new StringBuilder(length);
            CollectionUtils.joinTo(arrayList2, sb);
            return sb.toString();
        }
        DispatchHelper.throwIllegalArgument("marginPrefix must be non-blank string.");
        return null;
    }
}
