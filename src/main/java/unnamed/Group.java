package unnamed;

import java.util.List;

/**
 * Holds a key, a title and the items of one group. The list is stored by reference, not copied.
 */
public final class Group {
    public final String key;
    public final String title;
    public final List items;

    public Group(String str, String str2, List list) {
        this.key = str;
        this.title = str2;
        this.items = list;
    }
}
