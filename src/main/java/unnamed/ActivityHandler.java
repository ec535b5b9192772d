package unnamed;

import java.io.File;

/**
 * Comparators, chosen by kind. 3: driver options (phone, name) by name; 22: cache files, oldest
 * first. The other kinds (14, 15, 16, 17, 18, 21, 23, 27) keep the
 * given order: their callers do not show the sort key.
 */
public final class ActivityHandler implements java.util.Comparator {
    public final byte kind;
    public final Object owner;

    public ActivityHandler(byte kind) {
        this(null, kind);
    }

    public ActivityHandler(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 3:
                // Names compare as strings; a null name sorts as the text null.
                return String.valueOf(((Pair2) a).second).compareTo(String.valueOf(((Pair2) b).second));
            case 22:
                // Oldest first by modification time; a file that no longer exists reports 0 and so
                // sorts first.
                return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
            default:
                // Every pair compares equal, so a stable sort keeps the input order.
                return 0;
        }
    }
}
