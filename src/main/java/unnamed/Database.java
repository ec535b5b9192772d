package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Ağacın kökü: boş yol (DatabaseReference(Database.ROOT, null) kök referansıdır). */
public final class Database extends AbstractList implements RandomAccess {
    /**
     * A single shared empty path; it has no segments to change.
     */
    public static final Database ROOT = new Database();

    @Override
    public Object get(int index) {
        // Every index is out of range, because the list is always empty.
        throw new IndexOutOfBoundsException("Root path has no segment " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
