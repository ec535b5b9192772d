/*
 * Presents the groups of the matcher inside a RegexMatch as a read-only list of strings. Index 0
 * is the whole match and each capture group follows, so a pattern with two groups gives size 3.
 */
package unnamed;

public final class MatcherGroupList extends BaseReadOnlyList {

    public final RegexMatch matcher;

    public MatcherGroupList(RegexMatch matcher) {
        this.matcher = matcher;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override
    public final int getSize() {
        return this.matcher.matcher.groupCount() + 1;
    }

    @Override
    public final Object get(int index) {
        String group = this.matcher.matcher.group(index);
        // Matcher returns null for a group that did not take part in the match; it is exposed here
        // as an empty string.
        return group == null ? "" : group;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.indexOf((String) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) obj);
    }
}
