/*
 * Reusable UPDATE that sets the social connection status of every contact with a given user guid;
 * slot 1 is status, slot 2 guid.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ContactStatusUpdate extends SharedSQLiteStatement {
    ContactStatusUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE contacts SET social_connection_status = ? WHERE dream11_user_guid = ?";
    }
}
