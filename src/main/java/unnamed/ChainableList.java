/*
 * List variant adding a copy method, a plain List view and indexed lookup.
 */
package unnamed;

import java.util.List;

public interface ChainableList extends List {
    public ChainableList copy();

    public List asList();

    public Object getItemAt(int index);
}
