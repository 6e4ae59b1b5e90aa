package app.chat.dao;

import android.database.Cursor;

/**
 * The name under which the message loaders call Room's cursor helper.
 */
final class CursorUtil {
    private CursorUtil() {
    }

    /** The index of the named column; a column that the query does not return throws. */
    static int b(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
