/*
 * Room shared statement whose SQL removes every row from pluggerEvents; it takes no bound
 * arguments.
 */
package app;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllEventsStatement extends SharedSQLiteStatement {
    DeleteAllEventsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM pluggerEvents";
    }
}
