package unnamed;

import android.database.Cursor;

/**
 * Mutable slot for a single cursor.
 */
public final class CursorHolder {
    public Cursor cursor;
}
