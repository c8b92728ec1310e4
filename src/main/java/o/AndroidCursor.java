/*
 * Adapts an Android Cursor to the ValueStore interface so callers can step through rows and read
 * columns by index. hasData both advances and reports whether a row exists, so it must be called
 * before the first read.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

final class AndroidCursor implements ValueStore {
    private final Cursor cursor;

    public AndroidCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        this.cursor = cursor;
    }

    @Override // o.ValueStore
    public final boolean hasData() {
        // Each call moves forward one row; false means the cursor is past the last row.
        return this.cursor.moveToNext();
    }

    @Override // o.ValueStore
    public final String getString(int i) {
        if (this.cursor.isNull(i)) {
            return null;
        }
        return this.cursor.getString(i);
    }

    @Override // o.ValueStore
    public final Long getLong(int i) {
        // Checking isNull first keeps a SQL NULL distinct from the 0 that getLong would return.
        if (this.cursor.isNull(i)) {
            return null;
        }
        return Long.valueOf(this.cursor.getLong(i));
    }

    @Override // java.io.Closeable
    public final void close() {
        this.cursor.close();
    }
}
