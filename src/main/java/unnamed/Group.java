/*
 * A plain holder pairing a key and a title with a list of items, all set once in the constructor.
 */
package unnamed;

import java.util.List;

public final class Group {
    public final String key;
    public final String title;
    public final List items;

    public Group(String key, String title, List list) {
        this.key = key;
        this.title = title;
        this.items = list;
    }
}
