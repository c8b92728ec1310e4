/*
 * Room insertion adapter that writes NameValuePair entities into the attributes table; the adapter
 * calls bind once per entity, and bind forwards to bindEntity to fill the two placeholders.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class AttributesInsertionAdapter extends EntityInsertionAdapter {
    public AttributesInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement and throw.
        return "INSERT OR ABORT INTO `attributes`(`attributeName`,`attribute_value`) VALUES (?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // Any entity that is not a NameValuePair throws ClassCastException.
        bindEntity(statement, (NameValuePair) entity);
    }

    /**
     * The name goes to parameter 1 and the value to parameter 2; null fields are bound as SQL
     * NULL.
     */
    public void bindEntity(SupportSQLiteStatement statement, NameValuePair value) {
        String str = value.name;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = value.value;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
    }
}
