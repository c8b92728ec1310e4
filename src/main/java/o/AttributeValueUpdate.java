/*
 * Room shared statement that sets attribute_value on rows matching an attributeName, taking the
 * new value as parameter 1 and the name as parameter 2.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class AttributeValueUpdate extends SharedSQLiteStatement {
    public AttributeValueUpdate(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE attributes SET attribute_value = ? WHERE attributeName = ?";
    }
}
