/*
 * Serializable wrapper around a compiled java.util.regex.Pattern. containsMatch succeeds when any
 * part of the input matches, using find, while fullMatch requires the whole input to match, using
 * matches. toString returns the pattern's source text.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexPattern implements Serializable {
    public final Pattern pattern;

    @Override
    public final String toString() {
        String pattern = this.pattern.toString();
        pattern.getClass();
        return pattern;
    }

    public final boolean containsMatch(CharSequence charSequence) {
        // getClass makes a null input fail with NullPointerException before any matching.
        charSequence.getClass();
        return this.pattern.matcher(charSequence).find();
    }

    public final boolean fullMatch(CharSequence charSequence) {
        charSequence.getClass();
        // matches needs the entire sequence to match: pattern a+ accepts aaa but rejects aab,
        // which containsMatch accepts.
        return this.pattern.matcher(charSequence).matches();
    }

    public RegexPattern(String str, PatternFlags set) {
        int value = set.flags;
        // When bit 2 (CASE_INSENSITIVE) is set, 64 (UNICODE_CASE) is added so case folding also
        // covers non-ASCII letters; flags 2 become 66, while flags 8 stay 8.
        Pattern compile = Pattern.compile(str, (value & 2) != 0 ? value | 64 : value);
        compile.getClass();
        this.pattern = compile;
    }

    public RegexPattern(String str) {
        str.getClass();
        Pattern compile = Pattern.compile(str);
        compile.getClass();
        this.pattern = compile;
    }
}
