package unnamed;

import java.util.regex.Matcher;

/** A found match: the matcher that found it in the input, and its groups' texts (group 0 is the whole match). */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /**
     * Each call builds a new group list over this match. groups() returns the same thing.
     */
    public final MatcherGroupList groupValues() {
        return new MatcherGroupList(this);
    }

    public final MatcherGroupList groups() {
        return groupValues();
    }
}
