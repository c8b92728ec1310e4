/*
 * Binds one ContactsDBModel into a reusable INSERT OR REPLACE statement for the contacts table.
 * ContactDao.insertAll drives it through insertAndReturnIdsList, which calls bind once per
 * contact. bind only casts and passes the contact to bindContact, which fills twelve positional
 * slots in the column order given in createQuery.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ContactInsertionAdapter extends EntityInsertionAdapter {
    ContactInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The adapter is declared with a raw type, so the entity arrives as Object; anything other
        // than a ContactsDBModel throws ClassCastException here.
        bindContact(statement, (ContactsDBModel) entity);
    }

    public void bindContact(SupportSQLiteStatement statement,
                            ContactsDBModel contact) {

        // Slot numbers follow the column list in createQuery; slot 1 goes through nullif, so a
        // contact id of 0 is stored as NULL.
        statement.bindLong(1, contact.getContactId());

        if (contact.getContactName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, contact.getContactName());
        }

        if (contact.getPhoneNumber() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, contact.getPhoneNumber());
        }

        if (contact.getUserProfilePic() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, contact.getUserProfilePic());
        }

        statement.bindLong(5, contact.getAppUserId());

        if (contact.getAppGUserId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, contact.getAppGUserId());
        }

        // Loyalty level is unboxed only after the null check; without it a null would throw
        // NullPointerException.
        if (contact.getLoyaltyLevel() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, contact.getLoyaltyLevel());
        }

        if (contact.getAppTeamName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, contact.getAppTeamName());
        }

        if (contact.getAppUserFullName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, contact.getAppUserFullName());
        }

        if (contact.getAppProfilePic() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, contact.getAppProfilePic());
        }

        // Stored as 1 or 0, matching the readers, which treat any non-zero value as true.
        statement.bindLong(11, contact.isFollowing() ? 1L : 0L);

        if (contact.getSocialConnectionStatus() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, contact.getSocialConnectionStatus());
        }
    }

    @Override
    public String createQuery() {
        // OR REPLACE deletes a row that conflicts on a unique key and inserts this one, so writing
        // a contact again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `contacts` (`contact_id`,`contact_name`,`phone_number`,`profile_pic`,`dream11_user_id`,`dream11_user_guid`,`dream11_loyalty_level`,`dream11_user_team_name`,`dream11_user_name`,`dream11_profile_pic`,`is_following`,`social_connection_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
