package unnamed;

import java.util.regex.Pattern;

/** The java.util.regex flags a RegexPattern compiles with. */
public final class PatternFlags {
    public static final PatternFlags IGNORE_CASE = new PatternFlags(Pattern.CASE_INSENSITIVE);
    public static final PatternFlags DOT_MATCHES_ALL = new PatternFlags(Pattern.DOTALL);

    /**
     * Raw Pattern flag bits; for example, CASE_INSENSITIVE is 2 and DOTALL is 32.
     */
    public final int flags;

    public PatternFlags(int flags) {
        this.flags = flags;
    }
}
