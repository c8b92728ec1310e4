/*
 * Shared, reusable statement that deletes every row of the contacts table; ContactDao.deleteAll
 * uses it.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ContactDeleteAll extends SharedSQLiteStatement {
    ContactDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM contacts";
    }
}
