/*
 * Abstract ErrorKind subclass giving subclasses a shared insertion-ordered, duplicate-free set of
 * combo items.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SelectionBaseActivity extends ErrorKind {
    public final LinkedHashSet comboItems = new LinkedHashSet();
}
