package o;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

/**
 * Takes ownership of the cursor: closing this wrapper closes it.
 */
final class AndroidCursor implements ValueStore {
    private final Cursor values;

    public AndroidCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        this.values = cursor;
    }

    @Override // o.ValueStore
    public final boolean hasData() {
        // Returns false once past the last row, so an empty cursor yields false on the first call.
        return this.values.moveToNext();
    }

    @Override // o.ValueStore
    public final String getString(int i) {
        if (this.values.isNull(i)) {
            return null;
        }
        return this.values.getString(i);
    }

    @Override // o.ValueStore
    public final Long getLong(int i) {
        // A primitive long cannot hold SQL NULL, so NULL is checked first and returned as null
        // rather than a number.
        if (this.values.isNull(i)) {
            return null;
        }
        return Long.valueOf(this.values.getLong(i));
    }

    @Override // java.io.Closeable
    public final void close() {
        this.values.close();
    }
}
