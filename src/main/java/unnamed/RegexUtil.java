/*
 * Finds the next match at or after startIndex, returning null when none remains and otherwise a
 * RegexMatch over the matcher and its input.
 */
package unnamed;

import java.util.regex.Matcher;

public abstract class RegexUtil {
    public static final RegexMatch findMatch(Matcher matcher, int startIndex, CharSequence input) {
        if (!matcher.find(startIndex)) {
            return null;
        }
        return new RegexMatch(matcher, input);
    }
}
