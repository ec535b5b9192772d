package unnamed;

/** The java.util.regex flags a RegexPattern compiles with. */
public final class PatternFlags {
    public int flags;
}
